/*
 * Lets the user enter a number and an API key for a plant, check them, and then save them; the
 * screen loads any saved values on open. The plant ID from the launching Intent is used for both
 * the load and the save, while the check call uses only the two text fields. Three LiveData
 * observers in setCallBack drive the screen: agileModel fills the inputs, octopusCheck reveals the
 * detail panel and swaps the check button for the save button, and setResult shows the server
 * message. changeCheckMode copies either the import or the export section of a check result into
 * the same shared detail views, with isCheckMode recording which one is shown.
 */
package com.valroto.foxcloud.ui.view.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.model.octopus.DeviceOctopusCheckModel;
import com.valroto.foxcloud.net.model.octopus.PlantOctopusAgileModel;
import com.valroto.foxcloud.ui.viewModel.main.octopus.OctopusAgileViewModel;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.OctopusAgileBinding2;
import com.lxj.xpopup.XPopup;
import unnamed.PopupOctoApiKeyBinding;
import unnamed.PopupOctoNumberBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class OctopusAgileActivity extends BaseTopBarActivity<OctopusAgileBinding2, OctopusAgileViewModel> {

    private String plantID;
    /**
     * False while the import section is displayed and true while the export section is; only the
     * layoutOne click handler flips it.
     */
    private boolean isCheckMode = false;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_octopus_agile;
    }

    @Override
    public int initVariableId() {
        return 1;
    }


    /**
     * Reads plantID before anything else, because both the initial load and the later save send
     * it. If the Intent lacks the extra, plantID stays null and is passed on as null. setCallBack
     * runs before the load request, so the agileModel observer is already attached when the result
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            plantID = intent.getStringExtra("plantID");
        }

        initView();
        initListener();
        setCallBack();

        viewModel.plantGetOctopusAgileModel(plantID, mDialogViewModel);
    }

    /**
     * Sets the pre-check state: the detail panel (layoutTwo) and the save button (roundTextTwo)
     * are hidden, and only the check button and textOne are visible. The octopusCheck observer
     * later inverts all four.
     */
    private void initView() {
        binding.layoutTwo.setVisibility(View.GONE);
        binding.roundTextOne.setVisibility(View.VISIBLE);
        binding.textOne.setVisibility(View.VISIBLE);
        binding.roundTextTwo.setVisibility(View.GONE);

    }

    private void initListener() {
        // Tapping imageTen leaves the screen through the normal back handling.
        binding.imageTen.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                onBackPressed();
            }
        });

        binding.numberHelp.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Touching outside and pressing back are both disabled, so the popup's close
                // button is the only way to dismiss it.
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .navigationBarColor(mContext.getColor(R.color.transparent))
                        .hasBlurBg(true)
                        .asCustom(new CenterPopupView(mContext) {

                            @Override
                            protected int getImplLayoutId() {
                                return R.layout.popup_octo_number;
                            }

                            @Override
                            protected void onCreate() {
                                // This local binding shadows the activity's binding field. It is
                                // bound to the popup's own inflated layout, so closeButton refers
                                // to the popup's button.
                                PopupOctoNumberBinding binding = DataBindingUtil.bind(getPopupImplView());
                                binding.closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismiss();
                                    }
                                });
                            }
                        }).show();
            }
        });

        binding.imageOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Same non-dismissable popup pattern as the number help, using the API key layout.
                new XPopup.Builder(mContext)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .navigationBarColor(mContext.getColor(R.color.transparent))
                        .hasBlurBg(true)
                        .asCustom(new CenterPopupView(mContext) {
                            @Override
                            protected int getImplLayoutId() {
                                return R.layout.popup_octo_api_key;
                            }

                            @Override
                            protected void onCreate() {
                                PopupOctoApiKeyBinding binding = DataBindingUtil.bind(getPopupImplView());
                                binding.closeButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dismiss();
                                    }
                                });
                            }
                        }).show();
            }
        });

        // Check step: editTextTwo holds the number and editTextOne holds the API key. Both must be
        // non-empty, with the number checked first, and the first empty field shows a toast and
        // stops. Only the two field values go to deviceOctopusCheck; plantID is not sent at this
        // step.
        binding.roundTextOne.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (TextUtils.isEmpty(binding.editTextTwo.getText())) {
                    ToastUtils.showShort("Number cannot be empty");
                    return;
                }

                if (TextUtils.isEmpty(binding.editTextOne.getText())) {
                    ToastUtils.showShort("Api Key cannot be empty");
                    return;
                }

                showLoading();
                viewModel.deviceOctopusCheck(
                        binding.editTextTwo.getText().toString(),
                        binding.editTextOne.getText().toString(),
                        mDialogViewModel);
            }
        });

        // Save step, visible only after a successful check. It repeats the same empty-field
        // checks, then sends plantID with the current field values. The user may have edited the
        // fields after the check, and whatever they hold now is what gets saved.
        binding.roundTextTwo.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (TextUtils.isEmpty(binding.editTextTwo.getText())) {
                    ToastUtils.showShort("Number cannot be empty");
                    return;
                }

                if (TextUtils.isEmpty(binding.editTextOne.getText())) {
                    ToastUtils.showShort("Api Key cannot be empty");
                    return;
                }

                showLoading();
                viewModel.plantSetOctopusAgileModel(
                        plantID,
                        binding.editTextTwo.getText().toString(),
                        binding.editTextOne.getText().toString(),
                        mDialogViewModel);
            }
        });


    }


    private void setCallBack() {
        viewModel.agileModel.observe(this, new Observer<PlantOctopusAgileModel>() {
            @Override
            public void onChanged(PlantOctopusAgileModel model) {
                // Each field is overwritten only when the loaded value is non-null, so a missing
                // key or number leaves whatever the user has typed.
                if (model.getApiKey() != null) {
                    binding.editTextOne.setText(model.getApiKey());
                }

                if (model.getNumber() != null) {
                    binding.editTextTwo.setText(model.getNumber());
                }
            }
        });

        // Any response on setResult is shown as its message text, whether the save succeeded or
        // failed.
        viewModel.setResult.observe(this, new Observer<BaseResponse>() {
            @Override
            public void onChanged(BaseResponse baseResponse) {
                ToastUtils.showShort(baseResponse.getMsg());
            }
        });

        viewModel.octopusCheck.observe(this, new Observer<DeviceOctopusCheckModel>() {
            @Override
            public void onChanged(DeviceOctopusCheckModel check) {
                // A null result leaves the screen in its pre-check layout with the check button
                // still showing.
                if (check == null) {
                    return;
                }

                binding.layoutTwo.setVisibility(View.VISIBLE);
                binding.textOne.setVisibility(View.GONE);
                binding.roundTextOne.setVisibility(View.GONE);
                binding.roundTextTwo.setVisibility(View.VISIBLE);


                // With both sections present, the import section is shown first, the textSeven
                // label reads "Export" (the section a tap will switch to), and layoutOne becomes a
                // toggle. Example: first tap, isCheckMode is false, so the export data is shown,
                // the label becomes "import" and isCheckMode becomes true. A second tap reverts
                // both.
                if (check.getImp() != null && check.getExp() != null) {
                    changeCheckMode(check, 1);
                    binding.textSeven.setText("Export");
                    binding.imageThree.setVisibility(View.VISIBLE);
                    binding.layoutOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isCheckMode) {
                                changeCheckMode(check, 2);
                                binding.textSeven.setText("import");
                                isCheckMode = true;
                            } else {
                                changeCheckMode(check, 1);
                                binding.textSeven.setText("Export");
                                isCheckMode = false;
                            }
                        }
                    });

                } else if (check.getImp() != null && check.getExp() == null) {
                    // With only an import section, the toggle row is hidden so the user cannot ask
                    // for the missing export data. If getImp() is null, neither branch runs and
                    // the detail views keep their previous contents.
                    binding.layoutOne.setVisibility(View.GONE);
                    changeCheckMode(check, 1);
                }

            }
        });
    }

    /**
     * Mode 1 reads model.getImp() and mode 2 reads model.getExp(); any other value changes
     * nothing. Both modes write into the same text views and flag icons, so the last call decides
     * what is on screen. The caller must ensure the chosen section is non-null.
     */
    private void changeCheckMode(DeviceOctopusCheckModel model, int isImport) {
        if (isImport == 1) {
            binding.textFifteen.setText(model.getImp().getDisplayName());
            binding.textFourteen.setText(model.getImp().getDescription());
            binding.textFive.setText(model.getImp().getBrand());
            binding.textNine.setText(model.getImp().getCode());

            // Each boolean flag of the section maps to one icon: icon_check when true,
            // icon_uncheck when false.
            if (model.getImp().isGreen()) {
                binding.imageFour.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageFour.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getImp().isVariable()) {
                binding.imageNine.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageNine.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getImp().isTracker()) {
                binding.imageEight.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageEight.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getImp().isPrepay()) {
                binding.imageSix.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageSix.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getImp().isBusiness()) {
                binding.imageTwo.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageTwo.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getImp().isRestricted()) {
                binding.imageSeven.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageSeven.setImageResource(R.mipmap.icon_uncheck);
            }
        } else if (isImport == 2) {
            // Mirror of the import branch, filling the same views from the export section.
            binding.textFifteen.setText(model.getExp().getDisplayName());
            binding.textFourteen.setText(model.getExp().getDescription());
            binding.textFive.setText(model.getExp().getBrand());
            binding.textNine.setText(model.getExp().getCode());

            if (model.getExp().isGreen()) {
                binding.imageFour.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageFour.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getExp().isVariable()) {
                binding.imageNine.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageNine.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getExp().isTracker()) {
                binding.imageEight.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageEight.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getExp().isPrepay()) {
                binding.imageSix.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageSix.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getExp().isBusiness()) {
                binding.imageTwo.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageTwo.setImageResource(R.mipmap.icon_uncheck);
            }

            if (model.getExp().isRestricted()) {
                binding.imageSeven.setImageResource(R.mipmap.icon_check);
            } else {
                binding.imageSeven.setImageResource(R.mipmap.icon_uncheck);
            }
        }
    }
}

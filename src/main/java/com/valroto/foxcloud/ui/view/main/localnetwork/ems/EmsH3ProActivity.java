/*
 * Lets the user pick one of three scene rows, confirms the pick in a bottom popup, and sends it
 * through EmsBlManager as a byte, then waits on RxBus for the reply. The row listeners keep
 * mCurrentChoose and the row highlights in step. The confirm popup reads mCurrentChoose for both
 * its message and the byte it sends. A String subscription registered in onCreate and removed in
 * onDestroy does three things: it closes the loading spinner on an error or reply, finishes the
 * screen when the connection closes, and opens EmsSuccessActivity with the parsed result on an
 * H3Pro reply.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.ems;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.ui.view.widget.dialog.CustomBottomEmsHproPopup;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsH3ProViewModel;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.disposables.Disposable;
import unnamed.EmsH3ProBinding;
import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.bus.RxBus;
import unnamed.EmsBlManager;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.base.AppManager;
import io.reactivex.functions.Consumer;

public class EmsH3ProActivity extends BaseTopBarActivity<EmsH3ProBinding, EmsH3ProViewModel> {
    private Disposable mSubscription;
    private int mCurrentChoose = -1; // 当前选择，-1表示未选择，1-3表示选项1-3

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_ems_h3pro;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        registerRxBus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(mSubscription);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, back included, closes the loading spinner before the default handling runs, so
        // leaving during a pending request does not leave the spinner showing.
        dismissLoading();
        return super.onKeyDown(keyCode, event);
    }

    private void initView() {
        setTvTitle(getString(R.string.choose_your_scene));
    }

    /**
     * Picks the popup text by mCurrentChoose. For -1 or any value outside 1 to 3, no branch
     * matches and the initial value is returned.
     */
    private String getPopMsg() {
        String msg = "";
        if (mCurrentChoose == 1) {
            msg = getString(R.string.pure_on_grid_parallel);
        }
        if (mCurrentChoose == 2) {
            msg = getString(R.string.on_grid_parallel_with_eps_load);
        }
        if (mCurrentChoose == 3) {
            msg = getString(R.string.on_amp_off_grid_parallel);
        }
        return msg;
    }

    private void initListener() {
        // All three row listeners follow the same pattern for their own index. The guard turns a
        // repeat tap on the selected row into a no-op. Otherwise the listener turns its checkbox
        // on and the other two off, gives its row the selected outline and the others the plain
        // shape, and enables the confirm button.
        binding.option1Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mCurrentChoose != 1) {
                    mCurrentChoose = 1;
                    binding.checkbox1Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_on));
                    binding.checkbox2Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                    binding.checkbox3Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                    binding.option1Layout.setBackground(getDrawable(R.drawable.shape_ems_hpro_choose));
                    binding.option2Layout.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                    binding.option3Layout.setBackground(getDrawable(R.drawable.shape_8_1f2124));

                    binding.confirmButton.setEnabled(true);
                    binding.confirmButton.setBackground(getDrawable(R.drawable.bg_login_button));
                }
            }
        });

        binding.option2Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mCurrentChoose != 2) {
                    mCurrentChoose = 2;
                    binding.checkbox1Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                    binding.checkbox2Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_on));
                    binding.checkbox3Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_off));

                    binding.option1Layout.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                    binding.option2Layout.setBackground(getDrawable(R.drawable.shape_ems_hpro_choose));
                    binding.option3Layout.setBackground(getDrawable(R.drawable.shape_8_1f2124));

                    binding.confirmButton.setEnabled(true);
                    binding.confirmButton.setBackground(getDrawable(R.drawable.bg_login_button));
                }
            }
        });

        binding.option3Layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mCurrentChoose != 3) {
                    mCurrentChoose = 3;
                    binding.checkbox1Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                    binding.checkbox2Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_off));
                    binding.checkbox3Icon.setBackground(getDrawable(R.drawable.icon_checkbox_work_mode_on));

                    binding.option1Layout.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                    binding.option2Layout.setBackground(getDrawable(R.drawable.shape_8_1f2124));
                    binding.option3Layout.setBackground(getDrawable(R.drawable.shape_ems_hpro_choose));

                    binding.confirmButton.setEnabled(true);
                    binding.confirmButton.setBackground(getDrawable(R.drawable.bg_login_button));
                }
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new popup is built on every tap, so its message matches the choice at that
                // moment.
                BasePopupView dialog = new CustomBottomEmsHproPopup(EmsH3ProActivity.this, new CustomBottomEmsHproPopup.CustomBottomEmsHproCallBack() {
                    @Override
                    public void ConfirmSure() {
                        //确定处理

                        if (mCurrentChoose == 1) {
                            // The sent byte is the choice minus one: row 1 sends 0x00, row 2 sends
                            // 0x01 and row 3 sends 0x02. With no row chosen, none of the three
                            // branches runs, so nothing is sent and no spinner appears.
                            showLoading();
                            EmsBlManager.getInstance().h3ProBingji((byte) 0x00);
                        }

                        if (mCurrentChoose == 2) {
                            showLoading();
                            EmsBlManager.getInstance().h3ProBingji((byte) 0x01);
                        }
                        if (mCurrentChoose == 3) {
                            showLoading();
                            EmsBlManager.getInstance().h3ProBingji((byte) 0x02);
                        }
                    }

                    // Going back leaves mCurrentChoose and the row highlights as they were, so the
                    // user can pick again or confirm again.
                    @Override
                    public void BackToCheck() {
                    }
                }, getPopMsg());
                PopupInfo info = new PopupInfo();
                info.isDismissOnTouchOutside = true;// 设置是否可以点击外面取消
                info.hasBlurBg = false;
                info.hasShadowBg = false;
                dialog.popupInfo = info;
                dialog.show();
            }
        });
    }

    private void registerRxBus() {
        mSubscription = RxBus.getDefault().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The three prefix checks are independent. An Error message only hides the spinner
                // and keeps this screen open for another attempt.
                if (s.startsWith("Error")) {
                    dismissLoading();
                }
                if (s.startsWith("connect_close")) {
                    dismissLoading();
                    // On connect_close this screen is also finished through AppManager.
                    AppManager.getInstance().finishActivity();
                }
                if (s.startsWith("H3Pro")) {
                    dismissLoading();
                    // Replies are read as "H3Pro:<value>", and the part after the first colon must
                    // equal "true" exactly. So "H3Pro:true" gives true, while "H3Pro:false" or
                    // "H3Pro:TRUE" give false.
                    String noString = s.split(":")[1];
                    boolean result = noString.equals("true");
                    Intent intent = new Intent(EmsH3ProActivity.this, EmsSuccessActivity.class);
                    // EmsSuccessActivity uses this number for its exit loop, which makes
                    // activityNum + 1 calls, so 4 gives five finishActivity calls.
                    intent.putExtra("activityNum", 4);
                    intent.putExtra("result", result);
                    startActivity(intent);
                }
            }
        });
        // Held in RxSubscriptions so onDestroy can remove it.
        RxSubscriptions.add(mSubscription);
    }

    @Override
    public EmsH3ProViewModel initViewModel() {
        return new EmsH3ProViewModel(getApplication(), this);
    }
}

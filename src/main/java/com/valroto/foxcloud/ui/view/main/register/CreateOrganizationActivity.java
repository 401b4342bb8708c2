/*
 * Collects organization details and a country picked on a separate screen, then submits them as
 * part of registration. Tapping titleText launches SelectCountryActivity through an activity
 * result launcher; the chosen name becomes titleText's text and its code is stored as titleText's
 * tag. Tapping hintText runs submit. It validates the fields, nests them in an agent map inside
 * the register map received from the previous screen, and hands the result to the view model.
 */
package com.valroto.foxcloud.ui.view.main.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Nullable;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.ui.view.main.SelectCountryActivity;
import com.valroto.foxcloud.ui.viewModel.main.register.CreateOrganizationViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.CreateOrganizationBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CreateOrganizationActivity extends BaseTopBarActivity<CreateOrganizationBinding, CreateOrganizationViewModel> {

    private HashMap<String, Object> register;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_create_organization;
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
        register = (HashMap<String, Object>) getIntent().getSerializableExtra("register");
    }

    @Override
    public CreateOrganizationViewModel initViewModel() {
        return new CreateOrganizationViewModel(getApplication(), this);
    }

    private void initView() {
        setTvTitle(getString(R.string.create));
    }

    private void initListener() {
        this.binding.titleText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The contract's createIntent ignores its input, so null is passed.
                mLauncherCountry.launch(null);
            }
        });
        this.binding.hintText.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                submit();
            }
        });
    }

    /**
     * Checks the required fields in order (name, country, address), shows a toast and stops at the
     * first empty one; nothing is sent until all three are present.
     */
    private void submit() {
        // The text of emailInput is used as the organization name; the inputs read below fill
        // address, postcode, phone and note in the order written.
        String name = String.valueOf(binding.emailInput.getText());
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort(getString(R.string.prompt_please_input_the_organization_name));
            return;
        }
        // No tag means no country has been selected yet
        Object countryTag = binding.titleText.getTag();
        // A missing tag becomes an empty string, so the same empty check covers both "never
        // picked" and an empty code.
        String countryCode = countryTag == null ? "" : String.valueOf(countryTag);
        if (TextUtils.isEmpty(countryCode)) {
            ToastUtils.showShort(getString(R.string.hint_select_the_country_region));
            return;
        }
        String address = String.valueOf(binding.nameInput.getText());
        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort(getString(R.string.hint_enter_the_address));
            return;
        }
        Map<String, Object> agent = new HashMap<>();
        agent.put("name", name);
        agent.put("countryCode", countryCode);
        agent.put("address", address);
        // Postcode, phone and note are optional and are left out of the map when empty rather than
        // sent as empty strings.
        String postcode = String.valueOf(binding.addressInput.getText());
        if (!TextUtils.isEmpty(postcode)) {
            agent.put("postcode", postcode);
        }
        String phone = String.valueOf(binding.codeInput.getText());
        if (!TextUtils.isEmpty(phone)) {
            agent.put("phone", phone);
        }
        String note = String.valueOf(binding.phoneInput.getText());
        if (!TextUtils.isEmpty(note)) {
            agent.put("note", note);
        }
        // Changes the map received from the intent, adding agent and an operate value of 1, before
        // passing it to the view model.
        register.put("agent", agent);
        register.put("operate", 1);
        showLoading();
        viewModel.userRegister(register, this.mDialogViewModel);
    }


    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires.
     */
    private final ActivityResultLauncher<String> mLauncherCountry = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public Intent createIntent(Context context, String input) {
            return new Intent(context, SelectCountryActivity.class);
        }

        @Override
        public String[] parseResult(int resultCode, @Nullable Intent intent) {
            // Returns null on cancel, on missing extras, or on an empty name or code, so the
            // callback only receives complete two-element arrays.
            if (resultCode == RESULT_OK && intent != null) {
                String country = intent.getStringExtra("country");
                String countryCode = intent.getStringExtra("countryCode");
                if (!TextUtils.isEmpty(country) && !TextUtils.isEmpty(countryCode)) {
                    return new String[]{country, countryCode};
                }
            }
            return null;
        }
    }, new ActivityResultCallback<String[]>() {
        @Override
        public void onActivityResult(String[] result) {
            // On null the current selection is kept, so cancelling the picker leaves any earlier
            // country in place.
            if (result != null && result.length > 0) {
                binding.titleText.setText(result[0]);
                // The tag carries the code that submit reads; the text is only for display.
                binding.titleText.setTag(result[1]);
            }
        }
    });


}

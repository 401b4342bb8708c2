/*
 * Presents three contact options as tappable rows: phone opens SupportActivity, address opens
 * ContactInformationActivity, and email only shows a toast saying the function is not available.
 * The screen holds no data of its own, so it uses the plain MyBaseViewModel, and onCreate only
 * sets the title and attaches the listeners.
 */
package com.valroto.foxcloud.ui.view.main.ticket;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModel;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;

import unnamed.ContactUsBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ContactUsActivity extends BaseTopBarActivity<ContactUsBinding, MyBaseViewModel> {

    private void initView() {
        setTvTitle(getString(R.string.contact_us));
    }

    private void initListener() {

        binding.layoutPhone.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(SupportActivity.class);
            }
        });

        // Email has no action behind it; a tap only shows a short notice.
        binding.layoutEmail.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ToastUtils.showShort(R.string.prompt_function_not_available);
            }
        });

        binding.layoutAddress.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(ContactInformationActivity.class);
            }
        });
    }


    @Override
    public MyBaseViewModel initViewModel() {
        // The factory ignores the requested class and always returns a MyBaseViewModel bound to
        // the application and this activity, which ViewModelProvider then keeps for this activity.
        return new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return ((T) new MyBaseViewModel(getApplication(), ContactUsActivity.this));
            }
        }).get(MyBaseViewModel.class);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_contact_us;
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
    }

    @Override
    public void initData() {
        super.initData();
    }

}

/*
 * Shows the text of Error_Log.text, read as UTF-8 from the app's external cache directory, in a
 * selectable text view, and deletes that file when the clear button is pressed. onCreate loads the
 * file once through initView and then wires the button in initListener.
 */
package com.valroto.foxcloud.ui.view.main.localnetwork.localset;

import android.os.Bundle;
import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.utils.FileUtils;

import java.io.File;

import unnamed.ErrorLogBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ErrorLogActivity extends BaseTopBarActivity<ErrorLogBinding, MyBaseViewModel> {



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_error_log;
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
        setCallback();
    }

    @Override
    public MyBaseViewModel initViewModel() {
        return new MyBaseViewModel(getApplication(), this);
    }

    private void setCallback() {
    }
    private void initListener() {
        binding.btnClearLog.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Builds the same path as initView, so the button removes exactly the file that
                // was shown; the toast appears whatever delete() returns.
                new File(MyApp.getInstance().getExternalCacheDir()+"/Error_Log.text").delete();
                ToastUtils.showShort("清除日志成功");
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initView() {
        setTvTitle(getString(R.string.local_set));
        String resultUtf8 = FileUtils.readString(new File(MyApp.getInstance().getExternalCacheDir()+"/Error_Log.text").getPath(),"utf-8");
        binding.tvErrorLog.setText(resultUtf8);
        // Selectable text lets the user copy log lines out of the screen.
        binding.tvErrorLog.setTextIsSelectable(true);

    }


}

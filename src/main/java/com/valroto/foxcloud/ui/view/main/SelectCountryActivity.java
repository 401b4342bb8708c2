/*
 * Shows a country picker. SelectCountryViewModel loads the list, CountryNodeAdapter shows it in a
 * RecyclerView, and QuickLocationBar jumps to the first country under a touched letter. onCreate
 * builds the adapter, subscribes to viewModel.countries, then shows loading and requests the data.
 * Each emission from the observer replaces the adapter's contents. Picking a row returns the
 * country name and code to the caller.
 */
package com.valroto.foxcloud.ui.view.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.net.model.CountriesModel;
import com.valroto.foxcloud.ui.view.widget.QuickLocationBar;
import com.valroto.foxcloud.ui.viewModel.main.SelectCountryViewModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.BiCallback;
import unnamed.CountryNodeAdapter;
import unnamed.SelectCountryBinding;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.base.AppManager;

/**
 * describe：选择国家
 */
public class SelectCountryActivity extends BaseTopBarActivity<SelectCountryBinding, SelectCountryViewModel> {

    /**
     * Created in initView. Both the countries observer and LetterScrollListener read it, so it
     * must exist before data arrives or a letter is touched.
     */
    private CountryNodeAdapter adapter;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_select_country;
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
        // The observer is registered before getCountries runs, so the loaded list is delivered to
        // an adapter that already exists.
        setCallback();
        // 获取数据
        showLoading();
        viewModel.getCountries(mDialogViewModel);
    }

    private void initListener() {

    }

    private void initView() {
        // The title is set to an empty string.
        setTvTitle("");
        // Picking a row returns the name under "country" and the code under "countryCode" with
        // RESULT_OK, then closes the screen through AppManager.
        adapter = new CountryNodeAdapter(new BiCallback<String, String>() {
            @Override
            public void callBack(String country, String countryCode) {
                Intent intent = new Intent();
                intent.putExtra("country", country);
                intent.putExtra("countryCode", countryCode);
                setResult(Activity.RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });
        binding.rvCountry.setLayoutManager(new LinearLayoutManager(this));
        binding.rvCountry.setAdapter(adapter);
        binding.quickLocationBar.setOnTouchLitterChangedListener(new LetterScrollListener());
    }

    private void setCallback() {
        viewModel.countries.observe(this, new Observer<CountriesModel>() {
            @Override
            public void onChanged(CountriesModel listBean) {
                List<CountriesModel.Bean> data = listBean.getData();
                // The model's list is copied into a new ArrayList, so the adapter gets its own
                // list rather than the model's.
                List list = new ArrayList<>(data);
                adapter.setNewInstance(list);
                adapter.notifyItemChanged(0, data.size());
            }
        });
    }

    private class LetterScrollListener implements QuickLocationBar.OnTouchLetterChangedListener {

        @Override
        public void touchLetterChanged(String letter) {
            // Linear search for the first Bean whose letter equals the touched one. Entries of
            // other types are skipped. Example: if the first "C" country is at index 5, touching
            // "C" scrolls index 5 to the top with offset 0. If nothing matches, the list does not
            // move.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getData().get(i) instanceof CountriesModel.Bean) {
                    if (((CountriesModel.Bean) adapter.getData().get(i)).getLetter().equals(letter)) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.rvCountry.getLayoutManager();
                        // getLayoutManager may return null, so the scroll runs only when a manager
                        // is set. The break still stops the search at the first match.
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(i, 0);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public SelectCountryViewModel initViewModel() {
        return new SelectCountryViewModel(getApplication(), this);
    }
}

/*
 * Lists user-defined data report templates and returns the one the user selects to the calling
 * screen. The list comes from the view model: onCreate requests it, and the dataReportTemplateList
 * observer fills the adapter. Tapping a row makes that item the selection; a swipe menu requests
 * deletion, and the deletedIndex observer removes the row. Two result launchers open
 * UserDefinedTemplateActivity, one to create a template and one to edit one, adding or updating
 * rows from its result. Both the toolbar back and the hardware back key return the current
 * selection's id and name. The adapter is the shared state, so initView must create it before the
 * observers and launchers use it.
 */
package com.valroto.foxcloud.ui.view.main.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.service.DataReportTemplateListModel;
import com.valroto.foxcloud.net.model.service.DataReportTemplateModel;
import com.valroto.foxcloud.ui.viewModel.main.service.UserDefinedViewModel;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.ActivityUserDefinedBinding;
import unnamed.BiCallback;
import unnamed.DataReportTemplateAdapter;
import unnamed.OnItemClickListener2;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.MenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import androidx.lifecycle.Observer;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import me.goldze.mvvmhabit.base.AppManager;

public class UserDefinedActivity extends BaseTopBarActivity<ActivityUserDefinedBinding, UserDefinedViewModel> {

    /**
     * Holds both the list and the current selection. Every listener, observer and result callback
     * goes through it, so initAdapter must run before any of them fire.
     */
    private DataReportTemplateAdapter mAdapter;
    /**
     * Set together with editReportTemplate by the adapter's edit callback just before
     * mEditTemplate launches; the edit result is written back at this position.
     */
    private int editPosition;
    private DataReportTemplateModel editReportTemplate;
    /**
     * Only the starting selection. Once a row is tapped, the adapter's selection becomes that list
     * item instead of this object.
     */
    private DataReportTemplateModel selectReportTemplate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty strings rather than nulls let the later equals and isEmpty checks run on an id
        // that has not been set. An empty id means nothing is selected.
        selectReportTemplate = new DataReportTemplateModel("", "", "");
        // An incoming templateId preselects a template before the list loads; its name is filled
        // in later by the list observer.
        if (getIntent() != null && getIntent().getStringExtra("templateId") != null) {
            selectReportTemplate.setTemplateId(getIntent().getStringExtra("templateId"));
        }
        initView();
        initListener();
        setCallback();
        showLoading();
        viewModel.getDataReportTemplateList(mDialogViewModel);
    }

    private void initAdapter() {
        List<DataReportTemplateModel> modelList = new ArrayList<>();
        // The adapter reports which item and position should be edited. Both are stored before
        // launching, because the launcher's createIntent and result callback read these fields,
        // not the launch input.
        mAdapter = new DataReportTemplateAdapter(mContext, modelList, new BiCallback<DataReportTemplateModel, Integer>() {
            @Override
            public void callBack(DataReportTemplateModel dataReportTemplateModel, Integer integer) {
                editReportTemplate = dataReportTemplateModel;
                editPosition = integer;
                mEditTemplate.launch("");
            }
        });
        mAdapter.setSelectReportTemplate(selectReportTemplate);
        mAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The selection becomes the tapped list object itself; notifyDataSetChanged then
                // redraws every row, not just the tapped one.
                mAdapter.setSelectReportTemplate(mAdapter.getItem(position));
                mAdapter.notifyDataSetChanged();
            }
        });
        binding.swipeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // 设置item左侧和右侧的菜单创建器。
        binding.swipeRecyclerView.setSwipeMenuCreator(new MenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // While the list is empty, both menus stay empty, so there is nothing to swipe on
                // the empty view.
                if (mAdapter.getData().isEmpty()) {
                    return;
                }
                // One delete item is added on the right, 80 dp wide (converted to pixels by
                // AutoSizeUtils) and as tall as the row.
                swipeRightMenu.addMenuItem(new SwipeMenuItem(mContext)
                        .setBackground(R.color.transparent)
                        .setImage(R.drawable.icon_delete_red)
                        .setText(getString(R.string.delete))
                        .setTextColor(getResources().getColor(R.color._ff3f3f, null))
                        .setWidth(AutoSizeUtils.dp2px(mContext, 80))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
        binding.swipeRecyclerView.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The row is not removed here. Only the template id is sent, and removal waits for
                // the view model to post the index to deletedIndex.
                menuBridge.closeMenu();
                DataReportTemplateModel dataReportTemplateModel = mAdapter.getItem(position);
                Map<String, Object> params = new HashMap<>();
                params.put("templateId", dataReportTemplateModel.getTemplateId());

                showLoading();
                // The position goes along with the request; the deletedIndex observer later treats
                // the value it receives as this row's index.
                viewModel.deleteDataReportTemplate(params, position, mDialogViewModel);
            }
        });
        binding.swipeRecyclerView.setAdapter(mAdapter);

        // Shown in place of the rows whenever the adapter's data is empty, including before the
        // first load and after the last delete.
        mAdapter.setEmptyView(LayoutInflater.from(mContext).inflate(R.layout.state_custom_empty_plant_pager, null));

    }

    private void initListener() {
        // The toolbar back path must produce the same result as onKeyDown. Both return RESULT_OK
        // with the current selection, then close the screen through AppManager.
        setBackListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent();
                // With no selection, or after the selected template was deleted, the id is empty
                // and both extras are sent as "". The caller never gets a name without an id.
                if (TextUtils.isEmpty(mAdapter.getSelectReportTemplate().getTemplateId())) {
                    intent.putExtra("templateId", "");
                    intent.putExtra("templateName", "");
                } else {
                    intent.putExtra("templateId", mAdapter.getSelectReportTemplate().getTemplateId());
                    intent.putExtra("templateName", mAdapter.getSelectReportTemplate().getTemplateName());
                }
                setResult(Activity.RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
            }
        });
        binding.addButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Create opens the editor with no extras; the launch input is ignored by
                // createIntent.
                mCreateTemplate.launch("");
            }
        });
    }

    private void initView() {
        setTvTitle(getString(R.string.title_user_defined));
        initAdapter();
    }

    private void setCallback() {
        viewModel.dataReportTemplateList.observe(this, new Observer<DataReportTemplateListModel>() {
            @Override
            public void onChanged(DataReportTemplateListModel dataReportTemplateListModel) {
                // Replaces the whole list, then copies the name from the entry whose id matches
                // the selection. A preselected id from the intent thereby gains its name; with no
                // match, the name is left unchanged.
                mAdapter.setNewInstance(dataReportTemplateListModel.getData());
                DataReportTemplateModel selected = mAdapter.getSelectReportTemplate();
                for (DataReportTemplateModel model : mAdapter.getData()) {
                    if (selected.getTemplateId().equals(model.getTemplateId())) {
                        selected.setTemplateName(model.getTemplateName());
                    }
                }
            }
        });

        viewModel.deletedIndex.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer index) {
                // -1 is the idle value. Observing it, or any index outside the list, does nothing.
                // This matters because LiveData redelivers its last value to a new observer and
                // because the reset below triggers this observer again.
                if (index < 0 || index >= mAdapter.getData().size()) {
                    return;
                }
                DataReportTemplateModel dataReportTemplateModel = mAdapter.getItem(index);
                // Deleting the selected template clears the selection id, so going back afterwards
                // returns empty extras.
                if (mAdapter.getSelectReportTemplate().getTemplateId().equals(dataReportTemplateModel.getTemplateId())) {
                    mAdapter.getSelectReportTemplate().setTemplateId("");
                }
                mAdapter.removeAt(index);
                // Resetting to -1 keeps a stale index from removing another row later. The
                // observer runs again for this value and returns at the range check.
                viewModel.deletedIndex.setValue(-1);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {    //捕捉返回事件按钮
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                Intent intent = new Intent();
                if (TextUtils.isEmpty(mAdapter.getSelectReportTemplate().getTemplateId())) {
                    intent.putExtra("templateId", "");
                    intent.putExtra("templateName", "");
                } else {
                    intent.putExtra("templateId", mAdapter.getSelectReportTemplate().getTemplateId());
                    intent.putExtra("templateName", mAdapter.getSelectReportTemplate().getTemplateName());
                }
                setResult(Activity.RESULT_OK, intent);
                AppManager.getInstance().finishActivity();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Registered as a field initializer, that is during construction, because result launchers
     * must be registered before the activity is started. The String input is ignored.
     */
    private final ActivityResultLauncher<String> mCreateTemplate = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            return new Intent(context, UserDefinedTemplateActivity.class);
        }

        @Override
        public String[] parseResult(int resultCode, @Nullable Intent intent) {
            // A cancelled editor or missing data yields null, which the callback below ignores.
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }

            String id = intent.getStringExtra("templateId");
            String name = intent.getStringExtra("templateName");
            String deviceType = intent.getStringExtra("deviceType");
            // All three extras are required. If any is null or empty, nothing is added; for
            // example, an id and name without a deviceType are dropped.
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(deviceType)) {
                return null;
            }
            return new String[]{id, name, deviceType};
        }
    }, new ActivityResultCallback<String[]>() {
        @Override
        public void onActivityResult(String[] value) {
            if (value == null || value.length <= 0) {
                return;
            }
            DataReportTemplateModel dataReportTemplateModel = new DataReportTemplateModel(value[0], value[1], value[2]);
            // The new template is appended at the end of the list and does not become the
            // selection.
            mAdapter.addData(dataReportTemplateModel);
        }
    });

    private final ActivityResultLauncher<String> mEditTemplate = registerForActivityResult(new ActivityResultContract<String, String[]>() {
        @Override
        public Intent createIntent(@NonNull Context context, String input) {
            Intent intent = new Intent(context, UserDefinedTemplateActivity.class);
            // An item with an empty id opens the editor without extras, just as creating a new
            // template does.
            if (editReportTemplate.getTemplateId().length() > 0) {
                intent.putExtra("templateId", editReportTemplate.getTemplateId());
                intent.putExtra("templateName", editReportTemplate.getTemplateName());
                intent.putExtra("deviceType", editReportTemplate.getDeviceType());
            }
            return intent;
        }

        @Override
        public String[] parseResult(int resultCode, @Nullable Intent intent) {
            if (resultCode != Activity.RESULT_OK || intent == null) {
                return null;
            }

            String id = intent.getStringExtra("templateId");
            String name = intent.getStringExtra("templateName");
            String deviceType = intent.getStringExtra("deviceType");
            if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name) || TextUtils.isEmpty(deviceType)) {
                return null;
            }
            return new String[]{id, name, deviceType};
        }
    }, new ActivityResultCallback<String[]>() {
        @Override
        public void onActivityResult(String[] value) {
            if (value == null || value.length <= 0) {
                return;
            }
            // The edited values are written into the same object the list holds, and setData then
            // redraws that position. If this object is also the current selection from a tap, the
            // selection sees the new id and name too.
            editReportTemplate.setTemplateId(value[0]);
            editReportTemplate.setTemplateName(value[1]);
            editReportTemplate.setDeviceType(value[2]);
            mAdapter.setData(editPosition, editReportTemplate);
        }
    });

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_defined;
    }

    @Override
    public int initVariableId() {
        return 1;
    }

    @Override
    public UserDefinedViewModel initViewModel() {
        return new UserDefinedViewModel(getApplication(), this);
    }
}

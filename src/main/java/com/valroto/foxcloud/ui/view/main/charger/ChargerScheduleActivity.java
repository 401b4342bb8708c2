/*
 * Shows a charger's charging schedules in two tabbed lists, one holding the single one-time
 * schedule and one holding the repeating weekly schedules, and lets the user add, edit, enable or
 * disable, and delete them. The starting data comes from a ScheduleModel in the launching intent
 * and is turned into ChargerTimeModel items, with the type flag false for the one-time item and
 * true for weekly items. Adding and editing open ScheduleSettingActivity through two result
 * launchers, which rebuild a ChargerTimeModel from the returned extras. Toggling and deleting go
 * to the view model, and the lists change only when its LiveData reports back. editPosition is
 * shared between the weekly-list click handler and the edit launcher, so it must be set before
 * that launcher starts.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.HourMinModel;
import com.valroto.foxcloud.net.model.charger.ChargerTimeModel;
import com.valroto.foxcloud.net.model.charger.ScheduleModel;
import com.valroto.foxcloud.net.model.charger.ScheduleOnceModel;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerScheduleViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import unnamed.ChargerScheduleActivityBinding;
import unnamed.ChargerTimeAdapter;
import androidx.activity.result.ActivityResultLauncher;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;

public class ChargerScheduleActivity
    extends
    BaseTopBarActivity<ChargerScheduleActivityBinding, ChargerScheduleViewModel> {
  /**
   * Charger id read from the launching intent's "mChargerId" extra in initView, then passed to the
   * settings screen and put into every request.
   */
  private String mChargerId;
  /**
   * Holds at most the one-time schedule, so editing always reads and replaces index 0.
   */
  private ChargerTimeAdapter onceTimeAdapter;
  private ChargerTimeAdapter cycleTimeAdapter;

  /**
   * Index of the weekly item being edited. The click listener sets it before launch, and it is
   * read both when the intent is built and when the result is written back.
   */
  private int editPosition;
  /**
   * Add flow: the String input is not used, and the intent carries only the charger id and
   * isAdd=true. A non-null result is appended to the weekly list.
   */
  private final ActivityResultLauncher<String> mCreateSchedule =
      registerForActivityResult(new ActivityResultContract<String, ChargerTimeModel>() {
        @Override
        public Intent createIntent(Context context, String input) {
          Intent intent = new Intent(ChargerScheduleActivity.this, ScheduleSettingActivity.class);
          intent.putExtra("mChargerId", mChargerId);
          intent.putExtra("isAdd", true);
          return intent;
        }

        @Override
        public ChargerTimeModel parseResult(int resultCode, Intent intent) {
          // A result code other than RESULT_OK, a missing intent or a missing begin time yields
          // null, which the callback ignores.
          if (resultCode == Activity.RESULT_OK && intent != null) {
            HourMinModel beginModel =
                (HourMinModel) intent.getSerializableExtra("chargerTimeModeBg");
            if (beginModel == null) {
              return null;
            }
            HourMinModel endModel = (HourMinModel) intent.getSerializableExtra("chargerTimeModeED");
            ArrayList<Boolean> weeks =
                (ArrayList<Boolean>) intent.getSerializableExtra("chargerTimeModeWeeks");
            String timezone = intent.getStringExtra("chargerTimeModeTz");
            boolean isEnable = intent.getBooleanExtra("chargerTimeModeEnable", false);
            String timerID = intent.getStringExtra("chargerTimeModeTimeID");
            boolean isType = intent.getBooleanExtra("chargerTimeModeType", false);
            // The other extras are not checked, so end, weeks, timezone and timer id may be null,
            // and both booleans fall back to false when absent.
            return new ChargerTimeModel(beginModel, endModel, weeks, timezone, isEnable, isType,
                timerID);
          }
          return null;
        }
      }, new ActivityResultCallback<ChargerTimeModel>() {
        @Override
        public void onActivityResult(ChargerTimeModel result) {
          if (result != null) {
            cycleTimeAdapter.addData(result);
          }
        }
      });

  /**
   * Edit flow: input 1 sends the one-time item as the "time" extra, and any other value sends the
   * weekly item at editPosition; both set isAdd=false.
   */
  private final ActivityResultLauncher<Integer> mEditSchedule =
      registerForActivityResult(new ActivityResultContract<Integer, ChargerTimeModel>() {
        @Override
        public Intent createIntent(Context context, Integer type) {
          Intent intent = new Intent(ChargerScheduleActivity.this, ScheduleSettingActivity.class);
          intent.putExtra("mChargerId", mChargerId);
          if (type == 1) {
            intent.putExtra("time", (Serializable) onceTimeAdapter.getData().get(0));
          } else {
            intent.putExtra("time", (Serializable) cycleTimeAdapter.getData().get(editPosition));
          }
          intent.putExtra("isAdd", false);
          return intent;
        }

        @Override
        public ChargerTimeModel parseResult(int resultCode, Intent intent) {
          if (resultCode == Activity.RESULT_OK && intent != null) {
            HourMinModel beginModel =
                (HourMinModel) intent.getSerializableExtra("chargerTimeModeBg");
            if (beginModel == null) {
              return null;
            }
            HourMinModel endModel = (HourMinModel) intent.getSerializableExtra("chargerTimeModeED");
            ArrayList<Boolean> weeks =
                (ArrayList<Boolean>) intent.getSerializableExtra("chargerTimeModeWeeks");
            String timezone = intent.getStringExtra("chargerTimeModeTz");
            boolean isEnable = intent.getBooleanExtra("chargerTimeModeEnable", false);
            String timerID = intent.getStringExtra("chargerTimeModeTimeID");
            boolean isType = intent.getBooleanExtra("chargerTimeModeType", false);
            return new ChargerTimeModel(beginModel, endModel, weeks, timezone, isEnable, isType,
                timerID);
          }
          return null;
        }
      }, new ActivityResultCallback<ChargerTimeModel>() {
        @Override
        public void onActivityResult(ChargerTimeModel result) {
          if (result != null) {
            // The returned type flag, not the launch input, chooses the list: true replaces the
            // weekly item at editPosition, false replaces the one-time item at index 0.
            if (result.isType()) {
              cycleTimeAdapter.setData(editPosition, result);
            } else {
              onceTimeAdapter.setData(0, result);
            }
          }
        }
      });

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_charger_schedule;
  }

  @Override
  public int initVariableId() {
    return 1;
  }

  @Override
  public ChargerScheduleViewModel initViewModel() {
    return new ChargerScheduleViewModel(getApplication(), this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void initAdapter() {
    LinearLayoutManager onceLayoutManager = new LinearLayoutManager(this);
    onceLayoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.onceRecyclerView.setLayoutManager(onceLayoutManager);
    // The one-time list's toggle callback is empty, so only a row tap does anything there, and
    // that opens the editor with input 1.
    onceTimeAdapter = new ChargerTimeAdapter(this, new ArrayList<>(), (item, position) -> {
    });
    binding.onceRecyclerView.setOnItemClickListener((view, position) -> mEditSchedule.launch(1));
    binding.onceRecyclerView.setAdapter(onceTimeAdapter);

    LinearLayoutManager cycleLayoutManager = new LinearLayoutManager(this);
    cycleLayoutManager.setOrientation(RecyclerView.VERTICAL);
    binding.cycleRecyclerView.setLayoutManager(cycleLayoutManager);
    cycleTimeAdapter = new ChargerTimeAdapter(this, new ArrayList<>(), (item, position) -> {
      // Toggles the enabled state of the schedule on the server
      showLoading();
      // The request resends the whole schedule with enable inverted, so an enabled item sends
      // false. The local row flips only when editedIndex fires.
      Map<String, Object> paramMap = new HashMap<>();
      paramMap.put("chargerID", mChargerId);
      paramMap.put("mode", item.isType() ? "cycle" : "once");
      paramMap.put("weeks", item.getWeeks());
      paramMap.put("enable", !item.isEnable());
      paramMap.put("bg", item.getBg());
      paramMap.put("ed", item.getEd());
      paramMap.put("timerID", item.getTimerID());
      viewModel.operateEdit(paramMap, position, mDialogViewModel);
    });
    // Every weekly row gets one right-side swipe action for deleting, 80 dp wide and full row
    // height.
    binding.cycleRecyclerView.setSwipeMenuCreator((swipeLeftMenu, rightMenu, viewType) -> {

      SwipeMenuItem deleteItem = new SwipeMenuItem(mContext).setBackground(R.color.transparent)
          .setImage(R.drawable.icon_delete_red).setText(getString(R.string.delete))
          .setTextColor(getResources().getColor(R.color.red, null))
          .setWidth(AutoSizeUtils.dp2px(mContext, 80))
          .setHeight(LayoutParams.MATCH_PARENT);
      rightMenu.addMenuItem(deleteItem);

    });
    binding.cycleRecyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
      menuBridge.closeMenu();
      // The bounds check skips positions past the end of the current list. The row itself is
      // removed later, in the removedIndex observer.
      if (position < cycleTimeAdapter.getData().size()) {
        showLoading();
        viewModel.timeRemove(mChargerId, cycleTimeAdapter.getData().get(position).getTimerID(),
            position, mDialogViewModel);
      }
    });
    binding.cycleRecyclerView.setOnItemClickListener((view, position) -> {
      // Must be set before launch because createIntent reads it to pick the item.
      editPosition = position;
      mEditSchedule.launch(2);
    });
    binding.cycleRecyclerView.setAdapter(cycleTimeAdapter);
  }

  private void initListener() {
    binding.addButton.setOnClickListener(new SingleClickListener() {
      @Override
      protected void onSingleClick(View v) {
        // The add contract ignores this input value.
        mCreateSchedule.launch("");
      }
    });

    // INVISIBLE rather than GONE, so the hidden tab's layout keeps its space.
    binding.onceTab.setOnClickListener(v -> {
      binding.onceTab.setSelected(true);
      binding.cycleTab.setSelected(false);
      binding.onceLayout.setVisibility(View.VISIBLE);
      binding.cycleLayout.setVisibility(View.INVISIBLE);
    });
    binding.cycleTab.setOnClickListener(v -> {
      binding.onceTab.setSelected(false);
      binding.cycleTab.setSelected(true);
      binding.onceLayout.setVisibility(View.INVISIBLE);
      binding.cycleLayout.setVisibility(View.VISIBLE);
    });
  }

  private void initView() {
    setTvTitle(getString(R.string.schedule));
    mChargerId = getIntent().getStringExtra("mChargerId");
    binding.onceTab.setSelected(true);
    // Creates both adapters, so it must run before the intent data is loaded into them below.
    initAdapter();
    ScheduleModel timeModes =
        (ScheduleModel) getIntent().getSerializableExtra("chargerSchedule");
    if (timeModes != null) {

      if (timeModes.getTimes().getOnce() != null) {
        ScheduleOnceModel onceMode = timeModes.getTimes().getOnce();
        // A one-time schedule has no weekdays, so weeks is null. The timezone is shared from the
        // times container.
        ChargerTimeModel item = new ChargerTimeModel(onceMode.getBg(), onceMode.getEd(), null,
            timeModes.getTimes().getTimezone(), onceMode.isEnable(), false, onceMode.getTimerID());
        List<ChargerTimeModel> list = new ArrayList<>();
        list.add(item);
        onceTimeAdapter.setNewInstance(list);
      }

      // Each weekly entry keeps its own weeks, and all entries use the shared timezone.
      if (timeModes.getTimes().getCycle() != null && !timeModes.getTimes().getCycle().isEmpty()) {
        List<ChargerTimeModel> list = new ArrayList<>();
        timeModes.getTimes().getCycle().forEach(timeModel -> {
          list.add(new ChargerTimeModel(timeModel.getBg(), timeModel.getEd(), timeModel.getWeeks(),
              timeModes.getTimes().getTimezone(), timeModel.isEnable(), true,
              timeModel.getTimerID()));
        });
        cycleTimeAdapter.setNewInstance(list);
      }
    }
    setCallBack();
    initListener();
  }

  private void setCallBack() {
    // A successful edit shows the server message, returns RESULT_OK to the caller and closes this
    // screen.
    viewModel.editResult.observe(this, result -> {
      ToastUtils.showShort(result.getMsg());
      setResult(Activity.RESULT_OK);
      finish();
    });
    viewModel.editedIndex.observe(this, result -> {
      // Flips the local flag to match the inverted value sent in the toggle request. For example,
      // an enabled item at index 2 becomes disabled and only row 2 is redrawn.
      cycleTimeAdapter.getData().get(result)
          .setEnable(!cycleTimeAdapter.getData().get(result).isEnable());
      cycleTimeAdapter.notifyItemChanged(result);
    });
    viewModel.removedIndex
        .observe(this, new Observer<Integer>() {

          @Override
          public void onChanged(Integer value) {
            // Indexes outside the list are ignored; with 3 items, a value of 3 removes nothing.
            if (value >= 0 && value < cycleTimeAdapter.getData().size()) {
              cycleTimeAdapter.removeAt(value);
            }
          }
        });
  }
}

/*
 * Lists the cards registered to one charger and lets the user delete them or bind new ones. On
 * start it requests the charger's cards, and the cardList LiveData replaces the adapter's data.
 * Tapping the image asks the view model to activate card reading, opens AddWhiteCardDialog and
 * starts a countdown thread. The countdown ends when activateResult reports a non-empty latest
 * card, or after the count runs out, when the dialog is dismissed. mBindThread is the flag shared
 * between the UI thread and that background thread.
 */
package com.valroto.foxcloud.ui.view.main.charger;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.BaseTopBarActivity;
import com.valroto.foxcloud.listener.SingleClickListener;
import com.valroto.foxcloud.net.model.charger.ChargerCardModel;
import com.valroto.foxcloud.ui.view.widget.dialog.AddWhiteCardDialog;
import com.valroto.foxcloud.ui.viewModel.main.charger.DeviceChargerCardActivityViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import unnamed.ChargerCardAdapter;
import unnamed.DeviceChargerCardActivityBinding;
import com.lxj.xpopup.core.PopupInfo;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class DeviceChargerCardActivity extends
    BaseTopBarActivity<DeviceChargerCardActivityBinding, DeviceChargerCardActivityViewModel> {
  private List<ChargerCardModel> mCardList;

  private ChargerCardAdapter mAdapter;

  private String mChargerID = "";

  private AddWhiteCardDialog mPopup;

  /**
   * -1 means no row is waiting for removal. A swipe delete sets it to the row, and a delete from
   * the dialog resets it so deleteResult leaves the list alone.
   */
  private int mDeletePosition = -1;

  /**
   * Loop flag for the countdown thread. The thread exits once it is false, whether from a card
   * arriving or from the timeout, and startBindThread sets it true again.
   */
  private boolean mBindThread = true;

  private void initRecycle() {
    this.mCardList = new ArrayList<>();
    this.mAdapter = new ChargerCardAdapter(this.mCardList);
    this.binding.recyclerView.setLayoutManager(
        new LinearLayoutManager(this));
    this.binding.recyclerView.setSwipeMenuCreator((leftMenu, rightMenu, viewType) -> {
      SwipeMenuItem deleteItem = (new SwipeMenuItem(this.mContext)).setBackground(
              R.color.transparent).setImage(R.drawable.icon_delete_red).setText(getString(R.string.delete)).setTextColor(getResources()
              .getColor(R.color._ff3f3f, null)).setWidth(AutoSizeUtils.dp2px(this.mContext, 80.0F)).setHeight(-1);
      rightMenu.addMenuItem(deleteItem);
    });
    this.binding.recyclerView.setOnItemMenuClickListener((menuBridge, position) -> {
      menuBridge.closeMenu();
      this.mDeletePosition = position;
      this.showLoading();
      Map<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("chargerID", this.mChargerID);
      // Reads from mCardList, which the cardList observer replaces with the server's list.
      paramsMap.put("card", this.mCardList.get(position).getCard());
      this.viewModel.cardDelete(paramsMap, this.mDialogViewModel);
    });
    this.binding.imageView.setOnClickListener(this.mAddListener);
    this.binding.recyclerView.setAdapter(this.mAdapter);
  }

  private void initView() {
    setTvTitle(getString(R.string.card));
    this.mChargerID = getIntent().getStringExtra("chargerID");
    Map<String, Object> params = new HashMap<>();
    // The ids go as a one-element array even though only one charger is shown.
    params.put("chargerIDs", new String[] { this.mChargerID });
    initRecycle();
    setCallBack();
    showLoading();
    this.viewModel.chargerCards(params, this.mDialogViewModel);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_device_charger_card;
  }

  @Override
  public int initVariableId() {
    return 1;
  }

  @Override
  public DeviceChargerCardActivityViewModel initViewModel() {
    return new DeviceChargerCardActivityViewModel(getApplication(), this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
  }

  private void setCallBack() {
    this.viewModel.cardList.observe(this, cardResponse -> {
      this.mCardList = cardResponse.getCards();
      this.mAdapter.setNewData(this.mCardList);
      this.mAdapter.notifyDataSetChanged();
    });
    this.viewModel.activateResult.observe(this, response -> {
      // A non-empty latest card stops the countdown and hands the card to the dialog.
      if (!response.getResult().getLatestCard().isEmpty()) {
        this.mBindThread = false;
        this.mPopup.bindSuccess(response.getResult().getLatestCard());
      }
    });
    this.viewModel.bindResult.observe(this, response -> {
      ToastUtils.showShort(response.getMsg());
      // After binding, the whole list is fetched again instead of inserting the new card locally.
      Map<String, Object> params = new HashMap<>();
      params.put("chargerIDs", new String[] { this.mChargerID });
      showLoading();
      this.viewModel.chargerCards(params, this.mDialogViewModel);
    });
    this.viewModel.deleteResult.observe(this, response -> {
      ToastUtils.showShort(response.getMsg());
      if (this.mDeletePosition != -1) {
        this.mAdapter.removeAt(this.mDeletePosition);
        this.mDeletePosition = -1;
      }
    });
  }

  private SingleClickListener mAddListener = new SingleClickListener() {
    @Override
    protected void onSingleClick(View view) {
      // Sends the activate request first, then opens the dialog and starts the countdown.
      DeviceChargerCardActivity.this.showLoading();
      Map<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("chargerID", DeviceChargerCardActivity.this.mChargerID);
      DeviceChargerCardActivity.this.viewModel.cardActivate(paramsMap, DeviceChargerCardActivity.this.mDialogViewModel);
      DeviceChargerCardActivity.this.startBindThread();
    }
  };

  private void showCardDialog() {
    // The first callback deletes a card from inside the dialog. The second binds a card serial
    // under the entered name.
    this.mPopup = new AddWhiteCardDialog(this, card -> {
      showLoading();
      this.mDeletePosition = -1;
      Map<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("chargerID", this.mChargerID);
      paramsMap.put("card", card);
      this.viewModel.cardDelete(paramsMap, this.mDialogViewModel);
    }, (name, cardSerial) -> {
      showLoading();
      Map<String, Object> paramsMap = new HashMap<>();
      paramsMap.put("chargerID", this.mChargerID);
      paramsMap.put("card", cardSerial);
      paramsMap.put("name", name);
      this.viewModel.cardBind(paramsMap, this.mDialogViewModel);
    });
    PopupInfo ng = new PopupInfo();
    ng.hasBlurBg = Boolean.TRUE;
    // The dialog cannot be closed by tapping outside, so it ends through its own actions or the
    // countdown.
    ng.isDismissOnTouchOutside = Boolean.FALSE;
    ng.navigationBarColor = this.mContext.getColor(R.color.transparent);
    this.mPopup.popupInfo = ng;
    this.mPopup.show();
  }

  private void startBindThread() {
    showCardDialog();
    // Set true after the dialog is created so the new loop runs even if an earlier one cleared the
    // flag.
    this.mBindThread = true;
    // Counts down 15 seconds while waiting for a card, then closes the dialog
    (new Thread() {
      @Override
      public void run() {
        super.run();
        // Trace: each pass sleeps 1 s, then decrements and shows the count, giving 14, 13, … 0.
        // The next pass sees 0, clears the flag and dismisses the dialog, so the timeout is about
        // 16 s.
        int time = 15;
        while (true) {
          if (DeviceChargerCardActivity.this.mBindThread) {
            try {
              Thread.sleep(1000L);
              if (time == 0 && DeviceChargerCardActivity.this.mBindThread) {
                DeviceChargerCardActivity.this.mBindThread = false;
                DeviceChargerCardActivity.this.runOnUiThread(() -> {
                  if (DeviceChargerCardActivity.this.mPopup != null) {
                    DeviceChargerCardActivity.this.mPopup.dismiss();
                  }
                });
                continue;
              }
              time--;
              // Copied into a local variable so the UI lambda captures a fixed value.
              int i = time;
              DeviceChargerCardActivity.this.runOnUiThread(() -> {
                if (DeviceChargerCardActivity.this.mPopup != null) {
                  DeviceChargerCardActivity.this.mPopup.showBindTime(i);
                }
              });
            } catch (Exception e) {
              e.printStackTrace();
            }
            continue;
          }
          // Reached once the flag is false, which ends the thread.
          return;
        }
      }
    }).start();
  }
}

/*
 * Shows a bottom-anchored dialog for editing one micro-inverter slot of a layout grid, identified
 * by its row and column, and writes the entered values back into the MicroLayoutData passed in.
 * onCreate binds the views, wires the click handlers and fills the fields from that data. When the
 * data has no values of its own, it falls back to the azimuth, dip angle, direction, capacity and
 * model given to the second constructor. The host supplies a MicroAddCallBack that is asked to
 * scan, to look up PV numbers for a serial, to delete, and to receive the edited data on confirm.
 * Lookup results come back through pvNumberShow and scan results through scanResultShow, and these
 * drive the PV-number choice that sure() requires.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.net.model.micro.MicroLayoutData;
import com.valroto.foxcloud.utils.Utils;
import com.lxj.xpopup.core.BasePopupView;

import java.util.List;

import com.lxj.xpopup.core.PopupInfo;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Holds the MicroLayoutData by reference, so direction changes and confirmed values land in the
 * caller's own object rather than in a copy.
 */
public class MicroAddDialog extends Dialog {

    /**
     * Used for strings, drawables and the help popup; that popup casts it to Activity, so the
     * dialog must be built with an Activity context.
     */
    private Context mContext;

    private AppCompatTextView tvID;
    private AppCompatEditText etSN;
    private AppCompatEditText etAzimuth;
    private AppCompatEditText etDipangle;
    private AppCompatImageView ivHDirection;
    private AppCompatImageView ivVDirection;
    private AppCompatEditText etCapacity;
    private AppCompatEditText etMicroModel;
    private AppCompatImageView ivPlantLayoutAll;
    private AppCompatImageView ivSystemLayoutAll;
    /**
     * Optional; every use is null-checked, so with no callback set the dialog still validates
     * input but nothing is passed out.
     */
    private MicroAddCallBack microAddCallBack;

    //二路pv类型
    private LinearLayoutCompat llTwoPvType;
    private LinearLayoutCompat llPvTwoOne;
    private AppCompatImageView ivPvTwoOne;
    private AppCompatTextView tvPvTwoOne;
    private LinearLayoutCompat llPvTwoTwo;
    private AppCompatImageView ivPvTwoTwo;
    private AppCompatTextView tvPvTwoTwo;

    //四路pv类型
    private LinearLayoutCompat llFourPvType;
    private LinearLayoutCompat llPvFourOne;
    private AppCompatImageView ivPvFourOne;
    private AppCompatTextView tvPvFourOne;
    private LinearLayoutCompat llPvFourTwo;
    private AppCompatImageView ivPvFourTwo;
    private AppCompatTextView tvPvFourTwo;
    private LinearLayoutCompat llPvFourThree;
    private AppCompatImageView ivPvFourThree;
    private AppCompatTextView tvPvFourThree;
    private LinearLayoutCompat llPvFourFour;
    private AppCompatImageView ivPvFourFour;
    private AppCompatTextView tvPvFourFour;

    /**
     * With this constructor the preset fields stay null or zero, so initData always shows what
     * mData holds.
     */
    public MicroAddDialog(Context context, MicroLayoutData microLayoutData) {
        super(context, R.style.K12DialogStyle);
        mContext = context;
        mData = microLayoutData;
    }

    /**
     * Mutated in place: direction clicks write to it at once, sure() writes the remaining fields,
     * and pvNumberShow stores the identify model in it.
     */
    private MicroLayoutData mData;
    /**
     * Both flags start checked and reach onSure unchanged unless the user toggles them.
     */
    private boolean mPlantLayoutAll = true;
    private boolean mSystemLayoutAll = true;
    /**
     * Label text of the chosen PV option; it stays empty until choosePvNumber copies a label that
     * has text, and sure() refuses to confirm while it is empty.
     */
    private String mPvNumber = "";
    /**
     * Count of PV inputs taken from the lookup result size; it is 2 before any lookup, so the
     * two-input panel logic applies by default.
     */
    private int mPvType = 2;

    /**
     * Preset values from the second constructor; initData reads them only when mData lacks its own
     * azimuth or capacity.
     */
    private double capacity;
    private String azimuth;
    private String dipAngle;
    private int direction;
    private String model;

    /**
     * Keeps the presets apart from mData so they can act as defaults without overwriting values
     * the slot already has.
     */
    public MicroAddDialog(Context context, MicroLayoutData microLayoutData,String azimuth,String dipAngle,int direction,double capacity,String model) {
        super(context, R.style.K12DialogStyle);
        mContext = context;
        mData = microLayoutData;
        this.azimuth=azimuth;
        this.dipAngle=dipAngle;
        this.direction=direction;
        this.capacity=capacity;
        this.model=model;

    }

    /**
     * The order initView, initClick, initData matters: listeners need the bound views, and the SN
     * watcher is attached before initData sets the SN text, so that assignment also reaches it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_micro_parames);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // The later setGravity call replaces the earlier one, so the dialog ends up full width at
        // the bottom of the screen.
        Window window = getWindow();
        //设置窗口的布局显示位置为中间
        window.setGravity(Gravity.CENTER_VERTICAL);
        //设置窗口的布局宽高
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗口的布局显示位置我们可以通过改window.setGravity()设置，如中下
        window.setGravity(Gravity.BOTTOM);
        initView();
        initClick();
        initData();
    }

    /**
     * Binds both the two-input and the four-input PV panels so pvNumberShow can switch between
     * them later.
     */
    private void initView() {
        tvID = findViewById(R.id.tv_id);
        etSN = findViewById(R.id.et_sn);
        ivPlantLayoutAll = findViewById(R.id.iv_plant_layout_all);
        etAzimuth = findViewById(R.id.et_azimuth);
        etDipangle = findViewById(R.id.et_dipangle);
        ivHDirection = findViewById(R.id.iv_h_direction);
        ivVDirection = findViewById(R.id.iv_v_direction);
        ivSystemLayoutAll = findViewById(R.id.iv_system_layout_all);
        etCapacity = findViewById(R.id.et_capacity);
        etMicroModel = findViewById(R.id.et_micro_model);

        llTwoPvType = findViewById(R.id.ll_two_pv_type);
        llPvTwoOne = findViewById(R.id.ll_pv_two_one);
        ivPvTwoOne = findViewById(R.id.iv_pv_two_one);
        tvPvTwoOne = findViewById(R.id.tv_pv_two_one);
        llPvTwoTwo = findViewById(R.id.ll_pv_two_two);
        ivPvTwoTwo = findViewById(R.id.iv_pv_two_two);
        tvPvTwoTwo = findViewById(R.id.tv_pv_two_two);

        llFourPvType = findViewById(R.id.ll_four_pv_type);
        llPvFourOne = findViewById(R.id.ll_pv_four_one);
        ivPvFourOne = findViewById(R.id.iv_pv_four_one);
        tvPvFourOne = findViewById(R.id.tv_pv_four_one);
        llPvFourTwo = findViewById(R.id.ll_pv_four_two);
        ivPvFourTwo = findViewById(R.id.iv_pv_four_two);
        tvPvFourTwo = findViewById(R.id.tv_pv_four_two);
        llPvFourThree = findViewById(R.id.ll_pv_four_three);
        ivPvFourThree = findViewById(R.id.iv_pv_four_three);
        tvPvFourThree = findViewById(R.id.tv_pv_four_three);
        llPvFourFour = findViewById(R.id.ll_pv_four_four);
        ivPvFourFour = findViewById(R.id.iv_pv_four_four);
        tvPvFourFour = findViewById(R.id.tv_pv_four_four);

        // Requests a PV-number lookup whenever the SN field holds exactly 15 characters, for
        // example right after the fifteenth digit is typed; any other length triggers nothing.
        // Text set in code also fires this watcher.
        etSN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String sn = etSN.getText().toString();
                if (microAddCallBack != null) {
                    if (sn.length() == 15) {
                        microAddCallBack.onPvNumber(sn);
                    }
                }

            }
        });
    }

    public void initClick() {
        // Opens the PV-number help popup for the current mPvType, capped at 90% of the window
        // width as Utils reports it; for example, a 1080 px window gives 972 px.
        findViewById(R.id.iv_pv_number_tip).setOnClickListener(v -> {
            BasePopupView basePopupView = new CustomBottomPvNumberPopup(mContext,mPvType);
            PopupInfo popupInfo = new PopupInfo();
            popupInfo.hasBlurBg = Boolean.TRUE;
            popupInfo.maxWidth = (int) (Utils.getWindowWidth((Activity) mContext) * 0.9);
            popupInfo.navigationBarColor = mContext.getColor(R.color.color_bottom_popup_solid_color);
            basePopupView.popupInfo = popupInfo;
            basePopupView.show();
        });
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.iv_sn_scan).setOnClickListener(v -> {
            if (microAddCallBack != null) {
                microAddCallBack.onScan();
            }
        });
        // Each PV option first requires a non-empty SN. Before any lookup the labels are empty, so
        // picking an option leaves mPvNumber empty and sure() still rejects the form.
        findViewById(R.id.ll_pv_two_one).setOnClickListener(v -> {
            if ("".equals(etSN.getText().toString())) {
                ToastUtils.showShort(mContext.getString(R.string.please_enter) + " SN");
                return;
            }
            choosePvNumber(1);
        });
        findViewById(R.id.ll_pv_two_two).setOnClickListener(v -> {
            if ("".equals(etSN.getText().toString())) {
                ToastUtils.showShort(mContext.getString(R.string.please_enter) + " SN");
                return;
            }
            choosePvNumber(2);
        });

        // These rows pass indexes 1 to 4, but choosePvNumber acts on whichever panel mPvType
        // names, not on the panel that was clicked.
        findViewById(R.id.ll_pv_four_one).setOnClickListener(v -> {
            if ("".equals(etSN.getText().toString())) {
                ToastUtils.showShort(mContext.getString(R.string.please_enter) + " SN");
                return;
            }
            choosePvNumber(1);
        });
        findViewById(R.id.ll_pv_four_two).setOnClickListener(v -> {
            if ("".equals(etSN.getText().toString())) {
                ToastUtils.showShort(mContext.getString(R.string.please_enter) + " SN");
                return;
            }
            choosePvNumber(2);
        });
        findViewById(R.id.ll_pv_four_three).setOnClickListener(v -> {
            if ("".equals(etSN.getText().toString())) {
                ToastUtils.showShort(mContext.getString(R.string.please_enter) + " SN");
                return;
            }
            choosePvNumber(3);
        });
        findViewById(R.id.ll_pv_four_four).setOnClickListener(v -> {
            if ("".equals(etSN.getText().toString())) {
                ToastUtils.showShort(mContext.getString(R.string.please_enter) + " SN");
                return;
            }
            choosePvNumber(4);
        });

        // Flips the flag and swaps its checkbox icon; the value is read only when onSure is
        // called.
        findViewById(R.id.ll_plant_layout_all).setOnClickListener(v -> {
            if (mPlantLayoutAll) {
                mPlantLayoutAll = false;
                ivPlantLayoutAll.setImageDrawable(mContext.getDrawable(R.drawable.icon_checkbox_work_mode_off));
            } else {
                mPlantLayoutAll = true;
                ivPlantLayoutAll.setImageDrawable(mContext.getDrawable(R.drawable.icon_checkbox_work_mode_on));
            }
        });
        // The plant-layout dialog's callback fills azimuth and dip angle and applies direction
        // with the same mapping the direction rows use: 1 means vertical and anything else is
        // stored as 2, horizontal. The dialog is handed to onCompass only after it has been shown.
        findViewById(R.id.iv_plant_layout).setOnClickListener(v -> {
            MicroPlantLayoutDialog microPlantLayoutDialog = new MicroPlantLayoutDialog(mContext);
            microPlantLayoutDialog.setmCallBack((azimuth, dipangle, direction) -> {
                etAzimuth.setText(azimuth);
                etDipangle.setText(dipangle);
                if (direction == 1) {
                    mData.setDirection(1);
                    ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_normal));
                    ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_choose));
                } else {
                    mData.setDirection(2);
                    ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_choose));
                    ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_normal));
                }
            });
            microPlantLayoutDialog.show();
            if (microAddCallBack != null) {
                microAddCallBack.onCompass(microPlantLayoutDialog);
            }
        });
        // Direction 2 highlights the horizontal icon and 1 the vertical one. The value is written
        // to mData immediately, so it stays in the caller's object even if the dialog is closed
        // without confirming.
        findViewById(R.id.ll_h_direction).setOnClickListener(v -> {
            mData.setDirection(2);
            ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_choose));
            ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_normal));
        });
        findViewById(R.id.ll_v_direction).setOnClickListener(v -> {
            mData.setDirection(1);
            ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_normal));
            ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_choose));
        });
        findViewById(R.id.ll_system_layout_all).setOnClickListener(v -> {
            if (mSystemLayoutAll) {
                mSystemLayoutAll = false;
                ivSystemLayoutAll.setImageDrawable(mContext.getDrawable(R.drawable.icon_checkbox_work_mode_off));
            } else {
                mSystemLayoutAll = true;
                ivSystemLayoutAll.setImageDrawable(mContext.getDrawable(R.drawable.icon_checkbox_work_mode_on));
            }
        });

        // Deletion is left to the host; the dialog does not dismiss itself here.
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            if (microAddCallBack != null) {
                microAddCallBack.onDelete();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            sure();
        });
    }

    /**
     * Stamps the lookup result with the current SN, stores it in mData, and sizes the PV panel
     * from the list length. Labels are set before any option is chosen because choosePvNumber
     * reads them. The first option is selected by default, and then an option equal to mData's
     * stored PV number wins: for example, labels A and B with B stored select 1 and then 2,
     * leaving mPvNumber as B. A size other than 2 or 4 changes only mPvType, not the panels.
     */
    public void pvNumberShow(DeviceIdentifyModel model) {
        model.setSn(etSN.getText().toString());
        mData.setDim(model);
        List<String> pvNumbers = model.getPvNumbers();
        mPvType = pvNumbers.size();
        if (mPvType == 2) {
            llTwoPvType.setVisibility(View.VISIBLE);
            llFourPvType.setVisibility(View.GONE);
            tvPvTwoOne.setText(pvNumbers.get(0));
            tvPvTwoTwo.setText(pvNumbers.get(1));
            choosePvNumber(1);
            if (mData.getPvNumber()!=null&&mData.getPvNumber().equals(pvNumbers.get(0))){
                choosePvNumber(1);
            }
            if (mData.getPvNumber()!=null&&mData.getPvNumber().equals(pvNumbers.get(1))){
                choosePvNumber(2);
            }

        }
        if (mPvType == 4) {
            llTwoPvType.setVisibility(View.GONE);
            llFourPvType.setVisibility(View.VISIBLE);
            tvPvFourOne.setText(pvNumbers.get(0));
            tvPvFourTwo.setText(pvNumbers.get(1));
            tvPvFourThree.setText(pvNumbers.get(2));
            tvPvFourFour.setText(pvNumbers.get(3));
            choosePvNumber(1);
            if (mData.getPvNumber()!=null&&mData.getPvNumber().equals(pvNumbers.get(0))){
                choosePvNumber(1);
            }
            if (mData.getPvNumber()!=null&&mData.getPvNumber().equals(pvNumbers.get(1))){
                choosePvNumber(2);
            }
            if (mData.getPvNumber()!=null&&mData.getPvNumber().equals(pvNumbers.get(2))){
                choosePvNumber(3);
            }
            if (mData.getPvNumber()!=null&&mData.getPvNumber().equals(pvNumbers.get(3))){
                choosePvNumber(4);
            }
        }
    }

    /**
     * Requests a lookup whatever the result's length. A 15-character result also fires the SN
     * watcher, so onPvNumber can be called twice for it.
     */
    public void scanResultShow(String result) {
        etSN.setText(result);
        if (microAddCallBack != null) {
            microAddCallBack.onPvNumber(result);
        }
    }

    private void initData() {
        // Shows the slot id as row and column joined by a dash; for example, row 3 and column 5
        // give 3-5.
        tvID.setText(mData.getRow() + "-" + mData.getColumn());
        etSN.setText(mData.getSn());
        // This lookup fires only if setMicroAddCallBack was called before the dialog was first
        // shown, because onCreate runs then. mData's SN must be non-null here.
        if (microAddCallBack != null) {
            if (!mData.getSn().equals("")) {
                microAddCallBack.onPvNumber(mData.getSn());
            }
        }
        // The presets are used only when mData's azimuth is empty and a non-empty preset azimuth
        // exists. The preset direction sets only the icons and is not written into mData.
        if (mData.getAzimuth().equals("")&&azimuth!=null&&!azimuth.equals("")){
            etAzimuth.setText(azimuth);
            etDipangle.setText(dipAngle);
            if (direction==1) {
                ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_normal));
                ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_choose));

            } else {
                ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_choose));
                ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_normal));
            }
        }else {
            etAzimuth.setText(mData.getAzimuth());
            etDipangle.setText(mData.getDipAngle());
            if (mData.getDirection() == 1) {
                ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_normal));
                ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_choose));
            } else {
                ivHDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_horizontal_choose));
                ivVDirection.setImageDrawable(mContext.getDrawable(R.mipmap.icon_micro_vertical_normal));
            }
        }
        // Capacity and model fall back to the presets together, and only when mData's capacity is
        // exactly 0. The double is printed in Java's default form, so 12 shows as 12.0.
        if (mData.getCapacity()==0&&capacity!=0){
            etCapacity.setText(""+capacity);
            etMicroModel.setText(model);
        }else {
            etCapacity.setText("" + mData.getCapacity());
            etMicroModel.setText(mData.getModel());

        }



    }

    /**
     * Turns one option's checkbox on and the others off in the panel named by mPvType, then copies
     * that option's label into mPvNumber. An index outside the panel's range, such as 3 under type
     * 2, changes nothing, and neither does any type other than 2 or 4.
     */
    private void choosePvNumber(int number) {
        if (mPvType == 2) {
            if (number == 1) {
                ivPvTwoOne.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                ivPvTwoTwo.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                mPvNumber = tvPvTwoOne.getText().toString();
            } else if (number == 2) {
                ivPvTwoOne.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvTwoTwo.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                mPvNumber = tvPvTwoTwo.getText().toString();
            }
        }
        if (mPvType == 4) {
            if (number == 1) {
                ivPvFourOne.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                ivPvFourTwo.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourThree.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourFour.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                mPvNumber = tvPvFourOne.getText().toString();
            } else if (number == 2) {
                ivPvFourOne.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourTwo.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                ivPvFourThree.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourFour.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                mPvNumber = tvPvFourTwo.getText().toString();
            } else if (number == 3) {
                ivPvFourOne.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourTwo.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourThree.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                ivPvFourFour.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                mPvNumber = tvPvFourThree.getText().toString();
            } else if (number == 4) {
                ivPvFourOne.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourTwo.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourThree.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_off));
                ivPvFourFour.setImageDrawable(getContext().getDrawable(R.drawable.icon_checkbox_work_mode_on));
                mPvNumber = tvPvFourFour.getText().toString();
            }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem with a toast: SN, azimuth,
     * dip angle, capacity, then PV number. Capacity must parse as a double and be above zero; for
     * example, 0.5 passes, 0 gets the greater-than-zero message, and abc gets the enter-capacity
     * message. Values are written to mData only after every check passes, and the model may be
     * empty. The dialog is not dismissed here.
     */
    private void sure() {
        String sn = etSN.getText().toString();
        if ("".equals(sn)) {
            ToastUtils.showShort(mContext.getString(R.string.please_enter) + " SN");
            return;
        }
        String azimuth = etAzimuth.getText().toString();
        if ("".equals(azimuth)) {
            ToastUtils.showShort(mContext.getString(R.string.please_enter) + "  " + mContext.getString(R.string.azimuth));
            return;
        }
        String dipangle = etDipangle.getText().toString();
        if ("".equals(dipangle)) {
            ToastUtils.showShort(mContext.getString(R.string.please_enter) + "  " + mContext.getString(R.string.dipangle));
            return;
        }
        String capacity = etCapacity.getText().toString();
        if ("".equals(capacity)) {
            ToastUtils.showShort(mContext.getString(R.string.please_enter) + "  " + mContext.getString(R.string.capacity));
            return;
        }
        double dCapacity;
        try {
            dCapacity = Double.valueOf(capacity);
        } catch (NumberFormatException e) {
            ToastUtils.showShort(mContext.getString(R.string.please_enter) + "  " + mContext.getString(R.string.capacity));
            return;
        }
        if (dCapacity <= 0) {
            ToastUtils.showShort(mContext.getString(R.string.capacity_must_greater_than_zero));
            return;
        }

        String microModel = etMicroModel.getText().toString();
        if (mPvNumber.equals("")) {
            ToastUtils.showShort(mContext.getString(R.string.please_enter) + " " + mContext.getString(R.string.pv_number));
            return;
        }
        mData.setSn(sn);
        mData.setPvNumber(mPvNumber);
        mData.setAzimuth(azimuth);
        mData.setDipAngle(dipangle);
        // Parsed again from the same text that already passed validation, so it equals dCapacity.
        mData.setCapacity(Double.valueOf(capacity));
        mData.setModel(microModel);
        if (microAddCallBack != null) {
            microAddCallBack.onSure(mData, mPlantLayoutAll, mSystemLayoutAll, mPvType);
        }

    }

    /**
     * Must be set before the dialog is first shown for initData's initial lookup to reach the
     * host.
     */
    public void setMicroAddCallBack(MicroAddCallBack microAddCallBack) {
        this.microAddCallBack = microAddCallBack;
    }

    /**
     * Hooks the dialog calls on its host; every call site checks for a null callback first.
     */
    public interface MicroAddCallBack {
        /**
         * Asked to start a scan; the result can be fed back through scanResultShow.
         */
        void onScan();

        void onDelete();

        /**
         * Receives the plant-layout dialog after it has been shown.
         */
        void onCompass(MicroPlantLayoutDialog microPlantLayoutDialog);

        /**
         * Asked to identify a serial; the result can be fed back through pvNumberShow.
         */
        void onPvNumber(String sn);

        /**
         * Receives mData already updated with the validated fields, along with both layout-all
         * flags and the PV input count.
         */
        void onSure(MicroLayoutData microLayoutData, boolean plantLayoutAll, boolean systemLayoutAll, int pvType);
    }
}

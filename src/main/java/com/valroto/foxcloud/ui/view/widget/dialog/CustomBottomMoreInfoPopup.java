/*
 * Bottom sheet summarizing a heat pump system, read from one DeviceMoreInfoModel.data. It shows
 * the model and capacity, plus the serial, version and status of the outdoor, indoor and display
 * units. initPopupContent binds the layout, wires a close button, fills the views and then
 * attaches listeners. Each of three icons reports one unit's serial to the ICallback by reading it
 * back from the text view filled in initView. The model, its three unit objects and the two status
 * strings must be non-null or initView throws.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.heatPump.DeviceMoreInfoModel;
import com.valroto.foxcloud.utils.StringFormatUtil;
import com.lxj.xpopup.core.BottomPopupView;

import unnamed.DialogPumpPopBinding;

public class CustomBottomMoreInfoPopup extends BottomPopupView {

    private Context mContext;
    /**
     * Receives a unit serial string when one of the three detail icons is tapped.
     */
    private final ICallback clickListener;
    private DeviceMoreInfoModel.data datas;
    /**
     * Created in initPopupContent before initView and initListener, which both depend on it.
     */
    private DialogPumpPopBinding binding;

    public CustomBottomMoreInfoPopup(@NonNull Context context, DeviceMoreInfoModel.data datas, ICallback clickListener) {
        super(context);
        this.mContext = context;
        this.datas = datas;
        this.clickListener = clickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pump_pop;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        binding = DataBindingUtil.bind(getPopupImplView());
        // imageDetail closes the sheet without notifying the callback.
        binding.imageDetail.setOnClickListener(v -> dismiss());
        initView();
        initListener();
    }

    private void initListener() {

        // Sends the outdoor unit serial, as currently shown in textInfo2.
        binding.imageArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickCallBack(binding.textInfo2.getText().toString());
            }
        });

        // Sends the indoor unit serial, as currently shown in textLabel2.
        binding.imageStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickCallBack(binding.textLabel2.getText().toString());
            }
        });

        // Sends the display unit serial, as currently shown in textSubtitle.
        binding.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickCallBack(binding.textSubtitle.getText().toString());
            }
        });

    }
    private void initView() {
        int firstColor = Color.parseColor("#5C77FF");
        int secondColor = Color.parseColor("#4FE1FF");
        // Vertical gradient from the top of the title down one text-size height; CLAMP keeps the
        // second color below that point.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, binding.textTitle.getTextSize(),
                new int[]{firstColor, secondColor}, null, Shader.TileMode.CLAMP);
        binding.textTitle.getPaint().setShader(linearGradient);
        binding.textValue1.setText(datas.getMasterModel());
        binding.textDetail2.setText(datas.getCapacity());
        binding.textInfo2.setText(datas.getOutdoorUnit().getSn());
        binding.textInfo6.setText(datas.getOutdoorUnit().getVersion());
        // Status is compared case-insensitively against three values; any other status leaves
        // textInfo4 as the layout set it.
        if (datas.getOutdoorUnit().getStatus().equalsIgnoreCase("normal")) {
            StringFormatUtil.updateStatusTextView(mContext, binding.textInfo4, "normal");
        } else if (datas.getOutdoorUnit().getStatus().equalsIgnoreCase("fault")) {
            StringFormatUtil.updateStatusTextView(mContext, binding.textInfo4, "fault");
        } else if (datas.getOutdoorUnit().getStatus().equalsIgnoreCase("offline")) {
            StringFormatUtil.updateStatusTextView(mContext, binding.textInfo4, "offline");
        }


        binding.textLabel2.setText(datas.getIndoorUnit().getSn());
        binding.textLabel6.setText(datas.getIndoorUnit().getVersion());
        // Unlike the outdoor row, the raw status text is set first, so an unrecognized status
        // still appears as received; known values are then restyled.
        binding.textInfo5.setText(datas.getIndoorUnit().getStatus());
        if (datas.getIndoorUnit().getStatus().equalsIgnoreCase("normal")) {
            StringFormatUtil.updateStatusTextView(mContext, binding.textInfo5, "normal");
        } else if (datas.getIndoorUnit().getStatus().equalsIgnoreCase("fault")) {
            StringFormatUtil.updateStatusTextView(mContext, binding.textInfo5, "fault");
        } else if (datas.getIndoorUnit().getStatus().equalsIgnoreCase("offline")) {
            StringFormatUtil.updateStatusTextView(mContext, binding.textInfo5, "offline");
        }
        binding.textSubtitle.setText(datas.getDisplayUnit().getSn());
        binding.textValue2.setText(datas.getDisplayUnit().getVersion());
    }

    public interface ICallback {

        /**
         * sn is the serial text of the tapped unit row.
         */
        void clickCallBack(String sn);
    }
}

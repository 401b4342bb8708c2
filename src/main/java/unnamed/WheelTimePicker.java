package unnamed;

import android.view.View;

import com.bigkoo.pickerview.view.WheelTime;

public class WheelTimePicker extends WheelTime {
    public WheelTimePicker(View view, boolean[] type, int gravity, int textSize) {
        super(view, type, gravity, textSize);
    }
}

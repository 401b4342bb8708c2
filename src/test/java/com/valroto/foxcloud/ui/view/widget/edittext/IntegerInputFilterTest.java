package com.valroto.foxcloud.ui.view.widget.edittext;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A field that takes whole numbers from min to max, typed a digit at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegerInputFilterTest {

    @Test
    public void aNumberAboveATwoDigitMinimumCanBeTyped() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setFilters(new InputFilter[]{new IntegerInputFilter(10, 200, "10 to 200")});
        field.append("1");
        field.append("5");
        assertEquals("15", field.getText().toString());
    }
}

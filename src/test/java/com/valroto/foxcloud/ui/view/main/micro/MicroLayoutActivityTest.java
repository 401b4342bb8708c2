/*
 * Runs the micro-inverter branch of the add-device flow under Robolectric against a CloudServer.
 * In it, one account owns a plant, and a micro inverter with inputs PV1 and PV2 is known as
 * connected. Tests open AddDeviceActivity on that tab and set the grid size by hand or from a
 * photo. They then follow its next step into MicroLayoutActivity and fill cells through the panel
 * dialog. Outcomes are read from the server's plant devices and saved layouts, and from the
 * intents and results the screens produce. The helpers follow the flow's order: microTab, then
 * nextStep, then panel on the layout nextStep returned.
 */
package com.valroto.foxcloud.ui.view.main.micro;

import static com.valroto.foxcloud.ui.view.login.AccountScreens.account;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.click;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.idle;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.open;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.signIn;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.text;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.toast;
import static com.valroto.foxcloud.ui.view.login.AccountScreens.until;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.device;
import static com.valroto.foxcloud.ui.view.main.PlantCloud.plant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.MyApp;
import com.valroto.foxcloud.net.model.micro.MicroRecognizeModel;
import com.valroto.foxcloud.ui.view.login.AccountScreens;
import com.valroto.foxcloud.ui.view.main.AddDeviceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import cloud.CloudServer;
import cloud.CloudState;
import unnamed.MicroLayoutAdapter;

/**
 * The micro-inverter tab of the add screen: a panel layout built cell by cell is saved and brings
 * the plant its micro inverter; an inverter another plant holds is refused; a photo of the SN
 * labels is read into the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class MicroLayoutActivityTest {

    private CloudServer cloud;
    /**
     * The plant every test adds to; its devices and layoutID are read back after saving.
     */
    private CloudState.Plant balcony;

    @Before
    public void ownerWithAPlant() {
        cloud = AccountScreens.cloud();
        CloudState.Account owner = account(cloud, "mara", "balcony-pv", 2);
        signIn(cloud, owner);
        balcony = plant(cloud, owner, "Balcony");
        // Registered in setUp so every test can look this SN up.
        micro("MIC000000000001");
    }

    /**
     * Registers an SN as a connected micro device reporting two PV inputs; this is what lets a
     * cell lookup of that SN fill in PV1 and PV2.
     */
    private void micro(String sn) {
        JsonObject device = new JsonObject();
        device.addProperty("category", "microDevice");
        JsonArray inputs = new JsonArray();
        inputs.add("PV1");
        inputs.add("PV2");
        device.add("pvNumbers", inputs);
        // Keyed by SN, so registering the same SN again replaces the earlier entry.
        cloud.eu().state().connected.put(sn, device);
    }

    /** The add screen on its micro-inverter tab, as the Device tab opens it. */
    private AddDeviceActivity microTab() {
        Intent intent = new Intent(MyApp.getInstance(), AddDeviceActivity.class);
        intent.putExtra("add_type", "device");
        // plantID ties any device added on this screen to the test plant; the other extras are
        // passed as the Device tab passes them.
        intent.putExtra("plantID", balcony.id);
        intent.putExtra("identity", 2);
        intent.putExtra("type", 1);
        AddDeviceActivity screen = open(AddDeviceActivity.class, intent);
        // Gives the screen's startup work time to run before the test touches it.
        idle(500);
        return screen;
    }

    /** The layout screen the micro tab's next step opens. */
    private MicroLayoutActivity nextStep(AddDeviceActivity screen) {
        click(screen.findViewById(R.id.tv_sure));
        // The next step starts the layout screen for a result; its intent carries what the tab
        // collected, including any labels read from a photo.
        ShadowActivity.IntentForResult next = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MicroLayoutActivity.class.getName(), next.intent.getComponent().getClassName());
        MicroLayoutActivity layout = open(MicroLayoutActivity.class, next.intent);
        idle(500);
        return layout;
    }

    private static RecyclerView grid(MicroLayoutActivity layout) {
        RecyclerView grid = layout.findViewById(R.id.rv_list);
        // Laying the grid out at a fixed size creates the cells' view holders; without it
        // findViewHolderForAdapterPosition returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1600);
        return grid;
    }

    /** Opens the panel dialog of a cell and types the SN (15 characters start its lookup). */
    private Dialog panel(MicroLayoutActivity layout, int cell, String sn) {
        // The cell's item view is clicked and its dialog taken as the latest one shown.
        click(grid(layout).findViewHolderForAdapterPosition(cell).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_sn)).setText(sn);
        return dialog;
    }

    @Test
    public void aLayoutBuiltCellByCellIsSavedAndBringsThePlantItsMicroInverter() {
        AddDeviceActivity screen = microTab();
        // one row, two columns
        click(screen.findViewById(R.id.iv_column_add));
        // Two columns give the two cells that PV1 and PV2 fill.
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_column_num)).getText().toString());
        MicroLayoutActivity layout = nextStep(screen);

        Dialog dialog = panel(layout, 0, "MIC000000000001");
        // PV1 appearing shows the lookup came back with the device's inputs, so the capacity is
        // typed only after that.
        until(() -> "PV1".contentEquals(((TextView) dialog.findViewById(R.id.tv_pv_two_one)).getText()));
        ((EditText) dialog.findViewById(R.id.et_capacity)).setText("400");
        click(dialog.findViewById(R.id.tv_ok));
        // once the SN is confirmed the dialog closes and the inverter's second input takes the next free cell
        until(() -> !dialog.isShowing());

        // tv_value saves the layout; the screen finishes only once the save has been answered.
        click(layout.findViewById(R.id.tv_value));
        until(() -> layout.isFinishing());
        JsonArray row;
        // read once the stand-in's handler is done with the plant
        synchronized (cloud.eu().state()) {
            // One micro inverter fills both cells but is added to the plant once.
            assertEquals(1, balcony.devices.size());
            assertEquals("MIC000000000001", balcony.devices.get(0).sn);
            assertEquals("microDevice", balcony.devices.get(0).category);
            // The saved layout is found by the plant's layoutID; its pvArray holds one JSON array
            // per row, here the only row.
            row = cloud.eu().state().microLayouts.get(balcony.layoutID).getAsJsonArray("pvArray").get(0).getAsJsonArray();
        }
        assertEquals("PV1", row.get(0).getAsJsonObject().get("pvNumber").getAsString());
        assertEquals("PV2", row.get(1).getAsJsonObject().get("pvNumber").getAsString());
        // The second cell carries the capacity typed in the dialog, read back as 400.0 because it
        // is held as a number.
        assertEquals("400.0", row.get(1).getAsJsonObject().get("capacity").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(layout).getResultCode());
        // The layout screen returns the same layoutID the plant now points at.
        assertEquals(balcony.layoutID, shadowOf(layout).getResultIntent().getStringExtra("layoutID"));
    }

    @Test
    public void aMicroInverterThatAnotherPlantHoldsIsRefused() {
        // A second account whose plant already holds this SN, so the lookup succeeds but taking
        // the inverter must fail.
        CloudState.Account neighbour = account(cloud, "nora", "other-roof", 1);
        micro("MIC000000000002");
        device(cloud, plant(cloud, neighbour, "Garage"), "microDevice", "MIC000000000002", 1);
        MicroLayoutActivity layout = nextStep(microTab());

        Dialog dialog = panel(layout, 0, "MIC000000000002");
        until(() -> "PV1".contentEquals(((TextView) dialog.findViewById(R.id.tv_pv_two_one)).getText()));
        ((EditText) dialog.findViewById(R.id.et_capacity)).setText("400");
        click(dialog.findViewById(R.id.tv_ok));
        // The refusal arrives as the sn_have_used toast, and the dialog stays open for another SN.
        until(() -> text(R.string.sn_have_used).equals(toast()));
        assertTrue(dialog.isShowing());
        // No cell may be marked as filled after a refused SN.
        assertTrue(((MicroLayoutAdapter) grid(layout).getAdapter()).getData().stream().noneMatch(cell -> cell.isHaveFlag()));
        assertTrue(balcony.devices.isEmpty());
    }

    @Test
    public void aPhotoOfTheLabelsIsReadIntoTheGrid() throws Exception {
        AddDeviceActivity screen = microTab();
        // The map row offers a dialog whose choose-file option starts the album picker.
        click(screen.findViewById(R.id.ll_map));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_file));
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        // Both labels carry the same SN, one per panel of one inverter; reading them should give
        // its two inputs in columns 1 and 2.
        File photo = labels("MIC000000000001", "MIC000000000001");
        // The picked URI points at the temporary PNG, which the screen reads to find the codes.
        shadowOf(screen).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // Recognition completes asynchronously; the grid size it sets, 2 columns by 1 row, shows
        // that it has finished.
        until(() -> "2".contentEquals(((TextView) screen.findViewById(R.id.tv_column_num)).getText()));
        assertEquals("1", ((TextView) screen.findViewById(R.id.tv_raw_num)).getText().toString());
        MicroLayoutActivity layout = nextStep(screen);
        // The labels read from the photo reach the layout screen as the microPicData extra,
        // ordered by column.
        ArrayList<MicroRecognizeModel> read = layout.getIntent().getParcelableArrayListExtra("microPicData");
        assertEquals(2, read.size());
        assertEquals("PV1", read.get(0).getPvNumber());
        assertEquals(1, read.get(0).getColumn());
        assertEquals("PV2", read.get(1).getPvNumber());
        assertEquals(2, read.get(1).getColumn());
    }

    /** A PNG photo of QR labels side by side, one per panel. */
    private static File labels(String... sns) throws Exception {
        // For two labels the image is 200 + 300 × 2 = 800 pixels wide and 500 high, room for each
        // code with margins around it.
        BufferedImage image = new BufferedImage(200 + 300 * sns.length, 500, BufferedImage.TYPE_INT_RGB);
        // A new TYPE_INT_RGB image starts black, so it is painted white before the codes are
        // drawn.
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, 0xFFFFFF);
            }
        }
        for (int i = 0; i < sns.length; i++) {
            // Each SN is encoded into a 200 by 200 matrix, quiet zone included.
            BitMatrix code = new QRCodeWriter().encode(sns[i], BarcodeFormat.QR_CODE, 200, 200);
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    if (code.get(x, y)) {
                        // Code i is drawn black at an x offset of 100 + 300i and a y offset of
                        // 150; for two labels that is x 100–299 and 400–599 on rows 150–349, so
                        // the codes never touch.
                        image.setRGB(100 + 300 * i + x, 150 + y, 0);
                    }
                }
            }
        }
        // A temporary file removed when the JVM exits.
        File photo = File.createTempFile("labels", ".png");
        photo.deleteOnExit();
        ImageIO.write(image, "png", photo);
        return photo;
    }
}

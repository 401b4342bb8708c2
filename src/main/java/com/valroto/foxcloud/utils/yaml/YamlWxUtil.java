/*
 * Loads a device description from YAML into a YamlBaseModel and uses it to build and parse binary
 * command frames for two protocol kinds, "modbus" and "fox". initData must run first: it stamps
 * parameters and properties with IDs, and every lookup by id in readFrame, writeFrame,
 * manageReadData and the UI builders compares against those IDs. Read requests carry a parameter's
 * start, count and read command, and responses are decoded property by property by manageByte into
 * strings keyed by property id. Writes go the other way through writeDataFrame and
 * manageWriteData, and baseFrame wraps any payload in a timestamped, CRC-checked outer frame.
 * getUiReal and getUiSet turn the same model into screen descriptions.
 */
package com.valroto.foxcloud.utils.yaml;

import android.content.Context;
import android.util.Log;

import com.valroto.foxcloud.utils.ByteUtils;
import com.valroto.foxcloud.utils.CRC16Util;
import com.valroto.foxcloud.utils.FileUtils;
import com.valroto.foxcloud.utils.yaml.model.YamlBaseModel;
import com.valroto.foxcloud.utils.yaml.model.YamlModelModel;
import com.valroto.foxcloud.utils.yaml.model.YamlParameterModel;
import com.valroto.foxcloud.utils.yaml.model.YamlPropertiesModel;
import com.valroto.foxcloud.utils.yaml.model.YamlRealModel;
import com.valroto.foxcloud.utils.yaml.uiModel.UiParameter;
import com.valroto.foxcloud.utils.yaml.uiModel.UiProperty;
import com.valroto.foxcloud.utils.yaml.uiModel.UiRealModel;
import com.valroto.foxcloud.utils.yaml.uiModel.UiRealParameter;
import com.valroto.foxcloud.utils.yaml.uiModel.UiSetModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.representer.Representer;

/**
 * Each instance holds one loaded model in mBaseModel, and every method reads it, so an instance
 * describes exactly one device file.
 */
public class YamlWxUtil {
    /**
     * Stays null when the constructor's load fails, because the exception is only printed.
     * initData reports that case by returning false; the other public methods use the model
     * without a null check, so callers should only go on after initData returned true.
     */
    private YamlBaseModel mBaseModel;
    /**
     * Possible values of the model's kind. The kind decides which framing baseFrame, readFrame,
     * writeAllFrame and writeSingleFrame build, and for "fox" initData stops after the setting
     * parameters.
     */
    public static final String K_MODBUS = "modbus";
    public static final String K_FOX = "fox";
    public static final String TAG = "YamlWxUtil";

    /**
     * Accepts every property type this class knows. An optional ":n" on an integer type names a
     * bit inside the word, limited to the word width: 0-7 for int8, 0-15 for int16, 0-31 for int32
     * ([12]?\d or 3[01]) and 0-63 for int64 ([1-5]?\d or 6[0-3]). "string:N" and "hex:N" carry a
     * byte length, and "hexN" is the fixed-width hex form such as "hex16".
     */
    static final String Type_Match = "(^u?int8(:[0-7])?$)|" +
            "(^u?int16(:(\\d|1[0-5]))?$)|" +
            "(^u?int32(:([12]?\\d|3[01]))?$)|" +
            "(^u?int64(:([1-5]?\\d|6[0-3]))?$)|" +
            "(^string:\\d+$)|" +
            "(^hex:\\d+$)|" +
            "(^hex\\d+$)";

    /**
     * Only the integer forms of Type_Match. When such a type also contains ":", the code treats
     * the property as a single bit (a "switch") rather than a whole number.
     */
    static final String Num_Match = "(^u?int8(:[0-7])?$)|" +
            "(^u?int16(:(\\d|1[0-5]))?$)|" +
            "(^u?int32(:([12]?\\d|3[01]))?$)|" +
            "(^u?int64(:([1-5]?\\d|6[0-3]))?$)";

    /**
     * The integer pattern split into one pattern per width, 8, 16, 32 and 64 bits, with the same
     * bit ranges as in Num_Match.
     */
    static final String Num_Match_1 = "(^u?int8(:[0-7])?$)";
    static final String Num_Match_2 = "(^u?int16(:(\\d|1[0-5]))?$)";
    static final String Num_Match_3 = "(^u?int32(:([12]?\\d|3[01]))?$)";
    static final String Num_Match_4 = "(^u?int64(:([1-5]?\\d|6[0-3]))?$)";

    /**
     * The text and hex forms of Type_Match on their own. In both, the number after the colon is a
     * byte count.
     */
    static final String Str_Match = "(^string:\\d+$)";
    static final String Hex_Match = "(^hex:\\d+$)";
    static final String Hex_new_Match = "(^hex\\d+$)";

    /**
     * Compiled once and shared. checkPropertyType uses both patterns, and manageByte and
     * manageWriteData use isNumberType to detect bit fields.
     */
    static final Pattern isValidType = Pattern.compile(Type_Match);
    static final Pattern isNumberType = Pattern.compile(Num_Match);

    /**
     * The base type names that the switch statements compare against, after any ":n" suffix has
     * been split off.
     */
    static final String T_I8 = "int8";
    static final String T_U8 = "uint8";
    static final String T_I16 = "int16";
    static final String T_U16 = "uint16";
    static final String T_I32 = "int32";
    static final String T_U32 = "uint32";
    static final String T_I64 = "int64";
    static final String T_U64 = "uint64";
    static final String T_STR = "string";
    static final String T_HEX = "hex";
    static final String T_HEX16 = "hex16";
    static final String T_HEX32 = "hex32";

    /**
     * Parses the bundled asset "R106.yml" into a YamlBaseModel through SnakeYAML, with the model
     * class as the root type. Any failure leaves mBaseModel null.
     */
    public YamlWxUtil(Context ctx) {
        try {
            InputStream is = ctx.getAssets().open("R106.yml");

            Representer representer = new Representer();
            // With missing properties skipped, YAML keys that have no matching bean property are
            // ignored instead of failing the whole load.
            representer.getPropertyUtils().setSkipMissingProperties(true);

            Yaml yl = new Yaml(new Constructor(YamlBaseModel.class), representer);

            mBaseModel = yl.load(is);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same load as the asset constructor but from a file on disk. The path is written to the error
     * log first, so a failed load can be traced back to its file.
     */
    public YamlWxUtil(File file) {
        try {
            FileUtils.writeErrorLog("YamlWxUtil   " + file.getPath());
            InputStream is = new FileInputStream(file);

            Representer representer = new Representer();
            representer.getPropertyUtils().setSkipMissingProperties(true);
            Yaml yl = new Yaml(new Constructor(YamlBaseModel.class), representer);

            mBaseModel = yl.load(is);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the ID of one parameter or property. A non-empty alias wins and gives "A" plus the
     * alias in lower case; otherwise the list position is zero-padded to three digits, so position
     * 7 gives "I007".
     */
    private String fmtID(Integer idx, String alias) {
        String s = "";
        if (alias != null && alias.length() > 0) {
            s = String.format("A%s", alias.toLowerCase());
        } else {
            s = String.format("I%03d", idx);
        }
        return s;
    }

    /**
     * Assigns the IDs that all later lookups depend on and reports whether the model is usable. It
     * returns false when the model, its setting section or that section's parameter list is
     * missing.
     */
    public boolean initData() {
        FileUtils.writeErrorLog("YamlWxUtil   initData");
        if (mBaseModel == null) return false;
        YamlModelModel modelM = mBaseModel.getModel();
        if (modelM == null) return false;
        if (modelM.getParameters() == null) return false;

        for (int i = 0; i < modelM.getParameters().size(); i++) {


            YamlParameterModel pam = modelM.getParameters().get(i);
            // IDs come from list position, so reordering parameters in the YAML changes the ID of
            // every parameter without an alias.
            pam.setId(fmtID(i, pam.getAlias()));

            Log.e(TAG, pam.getId());

            for (int j = 0; j < pam.getProperties().size(); j++) {
                YamlPropertiesModel pro = pam.getProperties().get(j);
                // A property ID is prefixed with its parameter's ID. For example, parameter 2
                // without an alias and a property with alias "Mode" give "I002__Amode", so the
                // same property alias can appear under several parameters without collision.
                pro.setId(String.format("%s__%s", pam.getId(), fmtID(j, pro.getAlias())));
            }
        }

        // For the fox kind the realdata section is neither required nor given IDs, so getUiReal
        // and realdata lookups in readFrame and manageReadData find no stamped IDs for such a
        // model.
        if (mBaseModel.getKind().equals(K_FOX)) {
            return true;
        }

        YamlRealModel realM = modelM.getRealdata();
        if (realM == null) return false;
        if (realM.getParameters() == null) return false;

        for (int i = 0; i < realM.getParameters().size(); i++) {
            YamlParameterModel pam = realM.getParameters().get(i);
            pam.setId(fmtID(i, pam.getAlias()));

            for (int j = 0; j < pam.getProperties().size(); j++) {
                YamlPropertiesModel pro = pam.getProperties().get(j);
                pro.setId(String.format("%s__%s", pam.getId(), fmtID(j, pro.getAlias())));
            }

        }


        Log.e(TAG, mBaseModel.getKind());

        return true;
    }

    /**
     * Outer modbus frame: 7E 7E, command 3D, a 4-byte timestamp, a 2-byte payload length, the
     * payload, the CRC and then E7 E7. The CRC is computed before the head bytes are prepended, so
     * it covers command through payload only and excludes the head and tail.
     */
    private byte[] baseByModbus(byte[] outBy) {
        byte[] headBy = new byte[]{(byte) 0x7E, (byte) 0x7E};
        byte[] cmdBy = new byte[]{(byte) 0x3D};
        // Seconds since the epoch, parsed back into an int for ByteUtils.intToByte. The frame
        // therefore stamps each call with the current time, and two frames built from the same
        // payload differ.
        String timestamp = System.currentTimeMillis() / 1000 + "";
        byte[] typeBy = ByteUtils.intToByte(Integer.valueOf(timestamp), 4);
        byte[] lengthBy = ByteUtils.intToByte(outBy.length, 2);
        byte[] byteValues = ByteUtils.byteMerger(cmdBy, typeBy);
        byteValues = ByteUtils.byteMerger(byteValues, lengthBy);
        byteValues = ByteUtils.byteMerger(byteValues, outBy);
        // The CRC must be taken at this point, before the head is merged in; moving this line
        // after the head merge would change the checksum the receiver expects.
        byte[] crcBy = CRC16Util.getCRC3(byteValues);
        byteValues = ByteUtils.byteMerger(headBy, byteValues);
        byteValues = ByteUtils.byteMerger(byteValues, crcBy);
        byte[] endBy = new byte[]{(byte) 0xE7, (byte) 0xE7};
        byteValues = ByteUtils.byteMerger(byteValues, endBy);

        Log.e(TAG, "baseByModbus : " + ByteUtils.bytesToHexString(byteValues));

        FileUtils.writeErrorLog("baseByModbus : " + ByteUtils.bytesToHexString(byteValues));
        return byteValues;

    }

    /**
     * Same layout as baseByModbus but with head 7F 7F and tail F7 F7. The command byte is 0x11
     * when isHex is set and 0x12 otherwise.
     */
    private byte[] baseByFox(byte[] outBy, boolean isHex) {
        byte[] headBy = new byte[]{0x7F, 0x7F};

        byte[] cmdBy = new byte[1];
        if (isHex) {
            cmdBy[0] = 0x11;
        } else {
            cmdBy[0] = 0x12;
        }


        String timestamp = System.currentTimeMillis() / 1000 + "";

        byte[] typeBy = ByteUtils.intToByte(Integer.valueOf(timestamp), 4);
        byte[] lengthBy = ByteUtils.intToByte(outBy.length, 2);

        byte[] byteValues = ByteUtils.byteMerger(cmdBy, typeBy);
        byteValues = ByteUtils.byteMerger(byteValues, lengthBy);
        byteValues = ByteUtils.byteMerger(byteValues, outBy);

        byte[] crcBy = CRC16Util.getCRC3(byteValues);
        byteValues = ByteUtils.byteMerger(headBy, byteValues);
        byteValues = ByteUtils.byteMerger(byteValues, crcBy);
        byte[] endBy = new byte[]{(byte) 0xF7, (byte) 0xF7};
        byteValues = ByteUtils.byteMerger(byteValues, endBy);

        Log.e(TAG, "baseByFox : " + ByteUtils.bytesToHexString(byteValues));

        FileUtils.writeErrorLog("baseByFox : " + ByteUtils.bytesToHexString(byteValues));
        return byteValues;

    }

    /**
     * Picks the outer framing from the model kind. An unknown kind is logged and yields an empty
     * array rather than null, unlike readFrame.
     */
    public byte[] baseFrame(byte[] outBy, boolean isHex) {
        switch (mBaseModel.getKind()) {
            case K_MODBUS:
                return baseByModbus(outBy);
            case K_FOX:
                return baseByFox(outBy, isHex);

            default:
                Log.e(TAG, "model kind:" + mBaseModel.getKind());
                FileUtils.writeErrorLog("baseFrame : " + mBaseModel.getKind());
        }
        return new byte[0];
    }

    /**
     * Builds the request that reads one parameter block, identified by its ID from initData.
     * isReal selects the realdata list instead of the setting parameters. An unknown kind returns
     * null.
     */
    public byte[] readFrame(byte codeBy, String id, boolean isReal) {
        switch (mBaseModel.getKind()) {
            case K_MODBUS:
                return readByModbus(codeBy, id, isReal);
            case K_FOX:
                return readByFox(codeBy, id, isReal);

            default:
                Log.e(TAG, "model kind:" + mBaseModel.getKind());
                FileUtils.writeErrorLog("readFrame : " + mBaseModel.getKind());
                return null;
        }
    }

    /**
     * Frame: codeBy, the parameter's read command as one byte, start as two bytes and count as two
     * bytes, six bytes in all, with no CRC. For example codeBy 0x01, read command 3, start 100 and
     * count 10 give those five fields in that order.
     */
    private byte[] readByFox(byte codeBy, String id, boolean isReal) {
        int sta = 0, coun = 0;
        int code = 0;

        YamlModelModel modelM = mBaseModel.getModel();
        if (isReal) {
            YamlRealModel realM = modelM.getRealdata();
            for (YamlParameterModel parModel : realM.getParameters()) {
                if (parModel.getId().equals(id)) {
                    sta = parModel.getStart();
                    coun = parModel.getCount();
                    code = parModel.getCmd().getR();
                    break;
                }
            }

        } else {
            for (YamlParameterModel parModel : modelM.getParameters()) {
                if (parModel.getId().equals(id)) {
                    sta = parModel.getStart();
                    coun = parModel.getCount();
                    code = parModel.getCmd().getR();
                    break;
                }
            }
        }

        // The read command is 0 both when no parameter has this ID and when the YAML gives no read
        // command, and either way no frame is returned.
        if (code == 0) return null;

        byte[] codeBG = new byte[]{codeBy};

        byte[] byCode = ByteUtils.intToByte(code, 1);
        byte[] values = ByteUtils.byteMerger(byCode, ByteUtils.intToByte(sta, 2));
        values = ByteUtils.byteMerger(values, ByteUtils.intToByte(coun, 2));

        // codeBy comes first, so the layout is codeBy, command, start, count.
        byte[] byteValues = ByteUtils.byteMerger(codeBG, values);

        return byteValues;

    }

    /**
     * Same lookup and layout as readByFox, followed by a CRC over all six bytes. There is no
     * zero-command check here: an unknown ID produces a frame whose command, start and count are
     * all 0.
     */
    private byte[] readByModbus(byte codeBy, String id, boolean isReal) {
        int sta = 0, coun = 0;
        int code = 0;

        YamlModelModel modelM = mBaseModel.getModel();
        if (isReal) {
            YamlRealModel realM = modelM.getRealdata();
            for (YamlParameterModel parModel : realM.getParameters()) {
                if (parModel.getId().equals(id)) {
                    sta = parModel.getStart();
                    coun = parModel.getCount();
                    code = parModel.getCmd().getR();
                    break;
                }
            }

        } else {
            for (YamlParameterModel parModel : modelM.getParameters()) {
                if (parModel.getId().equals(id)) {
                    sta = parModel.getStart();
                    coun = parModel.getCount();
                    code = parModel.getCmd().getR();
                    break;
                }
            }
        }

        byte[] codeBG = new byte[]{codeBy};

        byte[] byCode = ByteUtils.intToByte(code, 1);
        byte[] values = ByteUtils.byteMerger(byCode, ByteUtils.intToByte(sta, 2));
        values = ByteUtils.byteMerger(values, ByteUtils.intToByte(coun, 2));

        byte[] byteValues = ByteUtils.byteMerger(codeBG, values);
        // The CRC is appended after codeBy, command, start and count, so it covers the whole
        // request.
        byte[] crcData = CRC16Util.getCRC3(byteValues);
        byteValues = ByteUtils.byteMerger(byteValues, crcData);

        return byteValues;

    }

    /**
     * Decodes a response for the parameter with this ID into a map from property ID to display
     * text. The second byte must be 0x03 or 0x04, the Modbus read-holding and read-input function
     * codes; any other value gives an empty map.
     */
    public Map<String, String> manageReadData(byte[] values, String id, boolean isReal) {
        Map<String, String> retMan = new HashMap<>();
        // values must have at least two bytes, because index 1 is read before any length check.
        if (values[1] != 0x03 && values[1] != 0x04) {
            return retMan;
        }


        ArrayList<YamlPropertiesModel> proModels = new ArrayList<>();
        String endian = "big";

        // The loop has no break, so if two parameters share an ID the last one's properties and
        // endian are used. If none matches, proModels stays empty and the map comes back empty.
        if (isReal) {
            for (YamlParameterModel parModel : mBaseModel.getModel().getRealdata().getParameters()) {
                if (parModel.getId().equals(id)) {
                    proModels = parModel.getProperties();
                    endian = parModel.getEndian();
                }
            }
        } else {
            for (YamlParameterModel parModel : mBaseModel.getModel().getParameters()) {
                if (parModel.getId().equals(id)) {
                    proModels = parModel.getProperties();
                    endian = parModel.getEndian();
                }
            }
        }

        for (YamlPropertiesModel proModel : proModels) {
            retMan.put(proModel.getId(), manageByte(proModel, values, endian));

        }

        return retMan;

    }

    /**
     * Reads the bytes as a big-endian two's-complement number of their full width. For 0xFE the
     * binary text "11111110" is inverted to "00000001", which is 1, plus 1 gives 2, negated gives
     * -2. For 0x7F the top bit is 0 and the hex text is parsed directly, giving 127.
     */
    private long checkNegative(byte[] sourceByte) {
        String str = ByteUtils.bytesToBinaryString(sourceByte);
        long num = 0;
        // A leading "1" in the binary text is the sign bit of the most significant byte, so
        // callers must have put the bytes in big-endian order first.
        if (str.startsWith("1")) {
            String revB = ByteUtils.binaryStringInvert(str);
            byte[] invertB = ByteUtils.binaryStringToByteArray(revB);

            if (invertB.length > 0) {
                num = Long.valueOf(ByteUtils.bytesToHexString(invertB), 16);
                num += 1;
                num = -num;
            } else {
                num = 0;
            }
        } else {
            num = Long.valueOf(ByteUtils.bytesToHexString(sourceByte), 16);
        }
        return num;
    }

    /**
     * Turns one property's bytes in a response into text. A bit-field type yields "true" or
     * "false", string and hex types yield text, and integer types yield a number, scaled by
     * precision and replaced by its enum name when one matches.
     */
    private String manageByte(YamlPropertiesModel proM, byte[] values, String endian) {
        String value = "";
        // Property indexes are byte offsets into the data, and the data starts after three header
        // bytes; index 1 of those holds the function code that manageReadData checks.
        int idx = 3;

        Log.e(TAG, "manageByte " + proM.getType() + "   " + (proM.getIndex() + idx) + "   " + values.length);

        // Only the first byte of the property is checked against the response length. An index
        // past the end gives "", and that empty string is what appears in the result map.
        if (proM.getIndex() + idx >= values.length) {
            return value;
        }

        FileUtils.writeErrorLog("manageByte " + proM.getType());

        // An integer type with ":pos" is a single bit. For example "uint16:3" reads two bytes and
        // reports bit 3 counted from the least significant bit.
        if (isNumberType.matcher(proM.getType()).matches() &&
                proM.getType().contains(":")) {
            //  开关
            int pos = 0;
            byte[] numData = new byte[0];
            String typeStr = proM.getType().split(":")[0];
            pos = Integer.valueOf(proM.getType().split(":")[1]);

            boolean isBig = endian.equals("big");

            switch (typeStr) {
                case T_I8:
                case T_U8:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 1);
                    break;
                case T_I16:
                case T_U16:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 2);
                    if (!isBig) {
                        numData = new byte[]{numData[1], numData[0]};
                    }
                    break;
                case T_I32:
                case T_U32:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 4);
                    if (!isBig) {
                        numData = new byte[]{numData[3], numData[2], numData[1], numData[0]};
                    }
                    break;
                case T_I64:
                case T_U64:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 8);
                    if (!isBig) {
                        numData = new byte[]{numData[7], numData[6], numData[5], numData[4],
                                numData[3], numData[2], numData[1], numData[0]};
                    }
                    break;
            }

            Log.e(TAG, "manageByte switch " + ByteUtils.bytesToHexString(numData));


            String num = ByteUtils.bytesToBinaryString(numData);

            Log.e(TAG, "manageByte switch 2进制数据  " + ByteUtils.bytesToHexString(numData));

            // The binary text is most significant bit first, so bit pos sits at length-pos-1. For
            // uint16:3 with bytes 00 08 the text is "0000000000001000", and substring(12, 13) is
            // "1", which becomes "true".
            num = num.substring(num.length() - pos - 1, num.length() - pos);
            Log.e(TAG, "manageByte switch  " + num);

            if (num.equals("1")) {
                value = "true";
            } else {
                value = "false";
            }

            FileUtils.writeErrorLog("manageByte  switch  " + value);

        } else {
            int pos = 0;
            byte[] numData = new byte[0];
            String typeStr = proM.getType();
            // For string and hex types the number after the colon is a byte length; types without
            // a colon keep pos at 0.
            if (typeStr.contains(":")) {
                typeStr = proM.getType().split(":")[0];
                pos = Integer.valueOf(proM.getType().split(":")[1]);
            }

            boolean isBig = endian.equals("big");

            switch (typeStr) {
                // string:N takes N bytes and converts them to ASCII text. hex:N takes N bytes and
                // renders them as a hex string.
                case T_STR:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, pos);
                    value = ByteUtils.byteToAscii(numData);
                    break;
                case T_HEX:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, pos);
                    value = ByteUtils.bytesToHexString(numData);
                    break;
                // hex16 and hex32 take a fixed 2 or 4 bytes and are not reordered for
                // little-endian, unlike the integer cases below.
                case T_HEX16:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 2);
                    value = ByteUtils.bytesToHexString(numData);
                    break;
                case T_HEX32:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 4);
                    value = ByteUtils.bytesToHexString(numData);
                    break;
                case T_U8:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 1);
                    // Unsigned values are parsed from their hex text. A precision of 1 prints the
                    // plain integer; otherwise the raw value is multiplied by the precision and
                    // formatted by ByteUtils.getDoubleNumToString. For example uint16 with
                    // precision 0.1 and bytes 01 2C is 300 times 0.1.
                    if (proM.getPrecision() == 1) {
                        value += Long.valueOf(ByteUtils.bytesToHexString(numData), 16);
                    } else {
                        value += ByteUtils.getDoubleNumToString(Long.valueOf(ByteUtils.bytesToHexString(numData),
                                16) * proM.getPrecision(), proM.getPrecision());
                    }

                    break;
                case T_U16:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 2);
                    if (!isBig) {
                        numData = new byte[]{numData[1], numData[0]};
                    }
                    if (proM.getPrecision() == 1) {
                        value += Long.valueOf(ByteUtils.bytesToHexString(numData), 16);

                    } else {

                        value += ByteUtils.getDoubleNumToString(Long.valueOf(ByteUtils.bytesToHexString(numData),
                                16) * proM.getPrecision(), proM.getPrecision());
                    }

                    break;
                case T_U32:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 4);
                    if (!isBig) {
                        numData = new byte[]{numData[3], numData[2], numData[1], numData[0]};
                    }
                    if (proM.getPrecision() == 1) {
                        value += Long.valueOf(ByteUtils.bytesToHexString(numData), 16);

                    } else {

                        value += ByteUtils.getDoubleNumToString(Long.valueOf(ByteUtils.bytesToHexString(numData),
                                16) * proM.getPrecision(), proM.getPrecision());
                    }

                    break;
                case T_U64:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 8);
                    if (!isBig) {
                        numData = new byte[]{numData[7], numData[6], numData[5], numData[4],
                                numData[3], numData[2], numData[1], numData[0]};
                    }
                    if (proM.getPrecision() == 1) {
                        value += Long.valueOf(ByteUtils.bytesToHexString(numData), 16);
                    } else {

                        value += ByteUtils.getDoubleNumToString(Long.valueOf(ByteUtils.bytesToHexString(numData),
                                16) * proM.getPrecision(), proM.getPrecision());
                    }

                    break;
                // Signed cases go through checkNegative after the endian swap. For example int16
                // bytes FF 38 are 65336, which is 200 below 65536, so the result is -200, before
                // any precision scaling.
                case T_I8:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 1);
                    if (proM.getPrecision() == 1) {
                        value += checkNegative(numData);

                    } else {
                        value += ByteUtils.getDoubleNumToString(checkNegative(numData) * proM.getPrecision(),
                                proM.getPrecision());
                    }
                    break;
                case T_I16:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 2);
                    if (!isBig) {
                        numData = new byte[]{numData[1], numData[0]};
                    }
                    if (proM.getPrecision() == 1) {
                        value += checkNegative(numData);

                    } else {

                        value += ByteUtils.getDoubleNumToString(checkNegative(numData) * proM.getPrecision(),
                                proM.getPrecision());
                    }
                    break;
                case T_I32:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 4);
                    if (!isBig) {
                        numData = new byte[]{numData[3], numData[2], numData[1], numData[0]};
                    }
                    if (proM.getPrecision() == 1) {
                        value += checkNegative(numData);

                    } else {

                        value += ByteUtils.getDoubleNumToString(checkNegative(numData) * proM.getPrecision(),
                                proM.getPrecision());
                    }
                    break;
                case T_I64:
                    numData = ByteUtils.subByte(values, proM.getIndex() + idx, 8);
                    if (!isBig) {
                        numData = new byte[]{numData[7], numData[6], numData[5], numData[4],
                                numData[3], numData[2], numData[1], numData[0]};
                    }
                    if (proM.getPrecision() == 1) {
                        value += checkNegative(numData);

                    } else {
                        value += ByteUtils.getDoubleNumToString(checkNegative(numData) * proM.getPrecision(),
                                proM.getPrecision());
                    }
                    break;

            }
            Log.e(TAG, "manageByte numData " + ByteUtils.bytesToHexString(numData));
            Log.e(TAG, "manageByte value " + value);

            FileUtils.writeErrorLog("manageByte numData " + value);

            // Enum mapping runs for every non-bit type, including strings and hex. It only applies
            // when the produced text equals the decimal text of an enum value.
            if (proM.getEnums().size() > 0) {

                for (Map.Entry<String, Long> entry : proM.getEnums().entrySet()) {

                    // The comparison is on text, so it only matches values printed as plain
                    // integers, as with precision 1. With enums {off: 0, on: 1} a raw 1 becomes
                    // "on"; a value with no match keeps its numeric text.
                    if (("" + entry.getValue()).equals(value)) {
                        value = entry.getKey();
                        break;
                    }
                }
            }

        }

        return value;
    }

    /**
     * An empty propId means writing the whole parameter block; any other propId writes just that
     * one property. values maps property IDs to the user's text.
     */
    public byte[] writeFrame(byte codeBy, String id, String propId, HashMap<String, String> values) {
        FileUtils.writeErrorLog("writeFrame " + id);

        if (propId.equals("")) {
            return writeAllFrame(codeBy, id, propId, values);
        } else {
            return writeSingleFrame(codeBy, id, propId, values);
        }
    }

    /**
     * Wraps a whole-block payload from writeDataFrame in the inner frame of the model kind. Only
     * setting parameters are searched, not realdata, and an unknown kind gives null.
     */
    public byte[] writeAllFrame(byte codeBy, String id, String propId, HashMap<String, String> values) {
        byte[] byteValues = new byte[0];

        YamlModelModel modelM = mBaseModel.getModel();
        List<YamlParameterModel> parameters = modelM.getParameters();
        // 0x10 is the Modbus write-multiple-registers code. It stays in place only when no
        // parameter has this ID; otherwise the low byte of the parameter's write command replaces
        // it.
        byte code = 0x10;
        for (YamlParameterModel par : parameters) {
            if (par.getId().equals(id)) {
                code = ByteUtils.intToByte(par.getCmd().getW(), 1)[0];
                break;
            }
        }

        byteValues = writeDataFrame(id, propId, values);

        FileUtils.writeErrorLog("writeAllFrame " + ByteUtils.bytesToHexString(byteValues));

        switch (mBaseModel.getKind()) {
            case K_MODBUS:
                return writeByModbus(codeBy, code, byteValues);
            case K_FOX:
                return writeByFox(codeBy, code, byteValues);

            default:
                return null;

        }

    }

    /**
     * Fox write frame: codeBy, command, then the data, with no CRC.
     */
    public byte[] writeByFox(byte codeBy, byte code, byte[] byDD) {
        return ByteUtils.byteMerger(new byte[]{codeBy, code}, byDD);

    }

    /**
     * Modbus write frame: codeBy, command and data, with a CRC over all of them appended at the
     * end.
     */
    public byte[] writeByModbus(byte codeBy, byte code, byte[] byDD) {
        byte[] byteValues = ByteUtils.byteMerger(new byte[]{codeBy, code}, byDD);
        byte[] crcData = CRC16Util.getCRC3(byteValues);
        byteValues = ByteUtils.byteMerger(byteValues, crcData);
        return byteValues;

    }

    /**
     * Same flow as writeAllFrame but for one property. writeDataFrame then emits a register
     * address and the single encoded value.
     */
    public byte[] writeSingleFrame(byte codeBy, String id, String propId, HashMap<String, String> values) {
        byte[] byteValues = new byte[0];

        YamlModelModel modelM = mBaseModel.getModel();
        List<YamlParameterModel> parameters = modelM.getParameters();
        // 0x06 is the Modbus write-single-register code and applies only when the ID is not found.
        byte code = 0x06;
        for (YamlParameterModel par : parameters) {
            if (par.getId().equals(id)) {
                code = ByteUtils.intToByte(par.getCmd().getW(), 1)[0];
                break;
            }
        }


        byteValues = writeDataFrame(id, propId, values);

        FileUtils.writeErrorLog("writeSingleFrame " + ByteUtils.bytesToHexString(byteValues));
        switch (mBaseModel.getKind()) {
            case K_MODBUS:
                return writeByModbus(codeBy, code, byteValues);
            case K_FOX:
                return writeByFox(codeBy, code, byteValues);

            default:
                return null;

        }

    }

    /**
     * Builds the data part of a write for the parameter with this ID, or for one property of it
     * when proId is non-empty. When no parameter matches, start, count and the property list stay
     * at their defaults.
     */
    public byte[] writeDataFrame(String id, String proId, HashMap<String, String> valM) {
        byte[] byteValues = new byte[0];

        int sta = 0, coun = 0;
        String endian = "big";

        YamlModelModel modelM = mBaseModel.getModel();
        List<YamlParameterModel> parameters = modelM.getParameters();
        ArrayList<YamlPropertiesModel> propertiesArrayList = new ArrayList<>();
        for (YamlParameterModel par : parameters) {
            if (par.getId().equals(id)) {
                sta = par.getStart();
                coun = par.getCount();
                endian = par.getEndian();

                propertiesArrayList = par.getProperties();
                break;
            }
        }

        // Block layout: start (2 bytes), register count (2 bytes), byte count (1 byte), then the
        // data bytes.
        if (proId.equals("")) {
            byte[] sourceBy = ByteUtils.intToByte(sta, 2);
            byte[] countW = ByteUtils.intToByte(coun, 2);
            byteValues = ByteUtils.byteMerger(sourceBy, countW);//起始寄存器地址、写入的寄存器数


            // Each register is two bytes, so count 2 gives a byte count of 4, and properties are
            // placed into this zero-filled buffer by their byte index.
            int byteCount = coun * 2;
            byte[] byteCountBy = ByteUtils.intToByte(byteCount, 1);
            byteValues = ByteUtils.byteMerger(byteValues, byteCountBy);

            byte[] byteData = new byte[byteCount];
            for (int i = 0; i < byteCount; i++) {
                byteData[i] = 0;
            }

            // Every property is encoded first and stored as "index:hex" so that entries sharing a
            // byte index can be grouped in the next loop. A property missing from valM passes null
            // to manageWriteData.
            ArrayList<String> indexList = new ArrayList<>();
            for (YamlPropertiesModel proM : propertiesArrayList) {
                byte[] sourBy = manageWriteData(proM, valM.get(proM.getId()), endian);
                indexList.add(proM.getIndex() + ":" + ByteUtils.bytesToHexString(sourBy));
            }

            // start remembers the previous index, so a run of adjacent properties with the same
            // index is merged once. Each merge gathers every entry with that index from indexList,
            // wherever it sits.
            int start = -1;
            for (YamlPropertiesModel proM : propertiesArrayList) {
                if (start != proM.getIndex()) {
                    start = proM.getIndex();

                    ArrayList<String> switchList = new ArrayList<>();
                    for (String index : indexList) {
                        int idx = Integer.valueOf(index.split(":")[0]);
                        String sw = index.split(":")[1];

                        if (proM.getIndex() == idx) {
                            switchList.add(sw);
                        }
                    }
                    byte[] swBy = new byte[0];
                    // Several entries at one index are bit fields of the same word and are
                    // combined by ByteUtils.mergeSwitchList. A single entry is used as is.
                    if (switchList.size() > 1) {
                        swBy = ByteUtils.mergeSwitchList(switchList);

                        Log.e(TAG, "开关合并值 ： " + ByteUtils.bytesToHexString(swBy));
                    } else {
                        swBy = ByteUtils.hexStringToByteArray(switchList.get(0));
                    }

                    // Copies the encoded bytes to their byte offset. For example a 2-byte value at
                    // index 2 fills byteData[2] and byteData[3]; the offset plus the width must
                    // stay inside byteCount.
                    for (int i = 0; i < swBy.length; i++) {
                        byteData[start + i] = swBy[i];
                    }
                }
            }


            byteValues = ByteUtils.byteMerger(byteValues, byteData);
        } else {
            // If no property matches proId, the data is just the 2-byte start address.
            byte[] byteSta = ByteUtils.intToByte(sta, 2);
            byteValues = byteSta;

            for (YamlPropertiesModel prop : propertiesArrayList) {
                if (prop.getId().equals(proId)) {

                    // Byte index divided by two gives the register offset. For example start
                    // 0x0100 and index 6 give register 0x0103, and the data becomes that address
                    // followed by the encoded value.
                    int index = sta + prop.getIndex() / 2;
                    byte[] source = ByteUtils.intToByte(index, 2);

                    byte[] byteDD = manageWriteData(prop, valM.get(proId), endian);

                    byteValues = ByteUtils.byteMerger(source, byteDD);

                    break;
                }
            }
        }


        return byteValues;
    }

    /**
     * Encodes an enum value at the width of a bare integer type name and reverses the bytes for
     * little-endian. Any other type string, including one with a ":" suffix, falls through and
     * gives an empty array.
     */
    private byte[] manageSelectWriteData(String typeStr, boolean isBig, long sourL) {
        byte[] byteBy = new byte[0];
        switch (typeStr) {
            case T_I8:
            case T_U8:

                byteBy = ByteUtils.longToByte(sourL, 1);

                break;
            case T_I16:
            case T_U16:
                byteBy = ByteUtils.longToByte(sourL, 2);

                if (!isBig) {
                    byteBy = new byte[]{byteBy[1], byteBy[0]};
                }
                break;
            case T_I32:
            case T_U32:
                byteBy = ByteUtils.longToByte(sourL, 4);

                if (!isBig) {
                    byteBy = new byte[]{byteBy[3], byteBy[2], byteBy[1], byteBy[0]};
                }
                break;
            case T_I64:
            case T_U64:
                byteBy = ByteUtils.longToByte(sourL, 8);

                if (!isBig) {
                    byteBy = new byte[]{byteBy[7], byteBy[6], byteBy[5], byteBy[4],
                            byteBy[3], byteBy[2], byteBy[1], byteBy[0]};
                }
                break;
        }

        return byteBy;
    }

    /**
     * Turns user text for one property into its bytes. Bit-field types, enum types and the
     * remaining plain types each take their own branch, and the bit-field check comes first, so a
     * bit-field type with enums is still encoded as a bit.
     */
    private byte[] manageWriteData(YamlPropertiesModel proM, String sourceStr, String endian) {
        byte[] byteBy = new byte[0];
        long sourL = 0;

        boolean isBig = endian.equals("big");

        FileUtils.writeErrorLog("manageWriteData " + proM.getType() + "   " + sourceStr + "   big  " + isBig);
        Log.e(TAG, "manageWriteData " + proM.getType() + "   " + sourceStr + "   big  " + isBig);



        // The bit position and word width are handed to ByteUtils.switchByteData, and its result
        // is then reversed for little-endian parameters. writeDataFrame later merges words that
        // share an index.
        if (isNumberType.matcher(proM.getType()).matches() &&
                proM.getType().contains(":")) {
            //  开关
            String typeStr = proM.getType().split(":")[0];
            int pos = Integer.valueOf(proM.getType().split(":")[1]);

            switch (typeStr) {
                case T_I8:
                case T_U8:

                    byteBy = ByteUtils.switchByteData(sourceStr, pos, 8);

                    break;
                case T_I16:
                case T_U16:
                    byteBy = ByteUtils.switchByteData(sourceStr, pos, 16);

                    if (!isBig) {
                        byteBy = new byte[]{byteBy[1], byteBy[0]};
                    }
                    break;
                case T_I32:
                case T_U32:
                    byteBy = ByteUtils.switchByteData(sourceStr, pos, 32);

                    if (!isBig) {
                        byteBy = new byte[]{byteBy[3], byteBy[2], byteBy[1], byteBy[0]};
                    }
                    break;
                case T_I64:
                case T_U64:
                    byteBy = ByteUtils.switchByteData(sourceStr, pos, 64);

                    if (!isBig) {
                        byteBy = new byte[]{byteBy[7], byteBy[6], byteBy[5], byteBy[4],
                                byteBy[3], byteBy[2], byteBy[1], byteBy[0]};
                    }
                    break;
            }

        FileUtils.writeErrorLog("manageWriteData switch " + ByteUtils.bytesToHexString(byteBy));
        Log.e(TAG, "manageWriteData switch " + ByteUtils.bytesToHexString(byteBy));

            Log.e(TAG, "manageWriteData switch 2进制数据  " + ByteUtils.bytesToBinaryString(byteBy));



        } else if (proM.getEnums().size() > 0) {
            // The fallback is the first entry in the map's iteration order. Any text that is not
            // an enum key is written as that value.
            long firstV = 0l;
            for (Map.Entry<String, Long> entry : proM.getEnums().entrySet()) {
                firstV = entry.getValue();
                break;
            }

            sourL = firstV;

            // Enum keys are the names getUiSet and getUiReal offer as select items, so user text
            // normally matches one of them.
            if (proM.getEnums().get(sourceStr) != null) {
                sourL = proM.getEnums().get(sourceStr);
            }


            byteBy = manageSelectWriteData(proM.getType(), isBig, sourL);
            FileUtils.writeErrorLog("manageWriteData select " + ByteUtils.bytesToHexString(byteBy));
            Log.e(TAG, "manageWriteData select " + ByteUtils.bytesToHexString(byteBy));

        } else {
            // Only the part before any ":" selects the case, so plain integers ignore a suffix
            // here. Types not listed leave the result empty.
            switch (proM.getType().split(":")[0]) {
                case T_I8:
                case T_U8:

                    byteBy = inputLongToByte(inputDoubleToLong(sourceStr, proM.getPrecision()), 1);

                    break;
                case T_I16:
                case T_U16:

                    byteBy = inputLongToByte(inputDoubleToLong(sourceStr, proM.getPrecision()), 2);
                    if (!isBig) {
                        byteBy = new byte[]{byteBy[1], byteBy[0]};
                    }
                    break;
                case T_I32:
                case T_U32:

                    byteBy = inputLongToByte(inputDoubleToLong(sourceStr, proM.getPrecision()), 4);
                    if (!isBig) {
                        byteBy = new byte[]{byteBy[3], byteBy[2], byteBy[1], byteBy[0]};
                    }
                    break;
                case T_I64:
                case T_U64:

                    byteBy = inputLongToByte(inputDoubleToLong(sourceStr, proM.getPrecision()), 8);

                    if (!isBig) {
                        byteBy = new byte[]{byteBy[7], byteBy[6], byteBy[5], byteBy[4],
                                byteBy[3], byteBy[2], byteBy[1], byteBy[0]};
                    }
                    break;
                case T_STR:

                    // string:N is written as N*2 characters padded with 'F' and converted by
                    // getBytes. For example string:4 and "AB" become "ABFFFFFF", which is 8 bytes.
                    int len = Integer.valueOf(proM.getType().split(":")[1]) * 2;

                    if (len > 0) {
                        int needM = len - sourceStr.length();
                        for (int i = 0; i < needM; i++) {
                            sourceStr += "F";
                        }
                        byteBy = sourceStr.getBytes();
                    } else {
                        byteBy = sourceStr.substring(0, len).getBytes();
                    }
                    Log.e(TAG, "manageWriteData T_STR " + ByteUtils.bytesToHexString(byteBy));


                    break;
                case T_HEX:

                    // hex:N is padded with 'F' or cut to 2N hex digits before parsing. For example
                    // hex:2 and "1A" become "1AFF", giving bytes 1A FF.
                    int max = Integer.valueOf(proM.getType().split(":")[1]);

                    if (sourceStr.length() < max * 2) {
                        int needM = max * 2 - sourceStr.length();
                        for (int i = 0; i < needM; i++) {
                            sourceStr += "F";
                        }
                        byteBy = ByteUtils.hexStringToByteArray(sourceStr);
                    } else {
                        byteBy = ByteUtils.hexStringToByteArray(sourceStr.substring(0, max * 2));
                    }
                    Log.e(TAG, "manageWriteData T_HEX " + ByteUtils.bytesToHexString(byteBy));


                    break;

                case T_HEX16:

                    // hex16 works the same way with a fixed 4 digits and hex32 with 8. Neither is
                    // reordered for endian, matching how manageByte reads them.
                    if (sourceStr.length() < 4) {
                        int needM = 4 - sourceStr.length();
                        for (int i = 0; i < needM; i++) {
                            sourceStr += "F";
                        }
                        byteBy = ByteUtils.hexStringToByteArray(sourceStr);
                    } else {
                        byteBy = ByteUtils.hexStringToByteArray(sourceStr.substring(0, 4));
                    }
                    Log.e(TAG, "manageWriteData T_HEX16 " + ByteUtils.bytesToHexString(byteBy));

                    break;

                case T_HEX32:

                    if (sourceStr.length() < 8) {
                        int needM = 8 - sourceStr.length();
                        for (int i = 0; i < needM; i++) {
                            sourceStr += "F";
                        }
                        byteBy = ByteUtils.hexStringToByteArray(sourceStr);
                    } else {
                        byteBy = ByteUtils.hexStringToByteArray(sourceStr.substring(0, 8));
                    }
                    Log.e(TAG, "manageWriteData T_HEX16 " + ByteUtils.bytesToHexString(byteBy));

                    break;

            }
        }


        return byteBy;
    }

    /**
     * Produces exactly len bytes for a scaled integer. Negative values take the two's-complement
     * route below, while non-negative ones go through ByteUtils.longToByte.
     */
    private byte[] inputLongToByte(long sourceL, int len) {
        byte[] byByte = new byte[0];

        Log.e(TAG, "inputLongToByte  " + sourceL + "   " + len);

        if (sourceL < 0) {
            // BigInteger.toByteArray gives the shortest two's-complement form, for example FF 38
            // for -200 or just FF for -1, and manamgeBigInteger then pads it to len bytes, so -1
            // with len 4 becomes FF FF FF FF.
            byByte = manamgeBigInteger(BigInteger.valueOf(sourceL).toByteArray(), len);
        } else {
            byByte = ByteUtils.longToByte(sourceL, len);
        }

        Log.e(TAG, "inputLongToByte  " + ByteUtils.bytesToHexString(byByte));

        return byByte;
    }

    /**
     * Converts user text to the raw integer sent to the device by multiplying by 10 to the power
     * ByteUtils.getPrecLength(preci). If that length is 1, "12.5" becomes 125 and "12.57" becomes
     * 125, because longValue drops the fraction rather than rounding.
     */
    private long inputDoubleToLong(String sourceStr, double preci) {
        double sourD = Double.valueOf(sourceStr);
        Log.e(TAG, "inputDoubleToLong  " + sourD);
        sourD *= Math.pow(10, ByteUtils.getPrecLength(preci));
        Log.e(TAG, "inputDoubleToLong  " + sourD);
        // BigDecimal.valueOf works from the double's decimal text, which avoids binary rounding
        // errors in the multiplication. The sourD value computed above is only logged.
        long sourL = BigDecimal.valueOf(Double.valueOf(sourceStr))
                .multiply(BigDecimal.valueOf(Math.pow(10, ByteUtils.getPrecLength(preci)))).longValue();
        Log.e(TAG, "inputDoubleToLong  " + sourL);

        return sourL;
    }

    // Sign-extends a two's complement value with 0xFF bytes up to len bytes
    private byte[] manamgeBigInteger(byte[] valueByte, int len) {
        // newLength is zero or negative when the value already has len bytes or more, and then no
        // padding is added.
        int newLength = len - valueByte.length;

        for (int i = 0; i < newLength; i++) {
            byte[] byValue = new byte[]{(byte) 0xFF};
            valueByte = ByteUtils.byteMerger(byValue, valueByte);

        }

        return valueByte;
    }

    /**
     * Builds the live-data screen from the realdata section. There is one UI group per entry of
     * the group list, and each group gathers the matching properties of all realdata parameters in
     * order.
     */
    public UiRealModel getUiReal() {
        YamlRealModel realModel = mBaseModel.getModel().getRealdata();
        UiRealModel uiRealModel = new UiRealModel();


        // The parameter IDs come from initData, which assigns realdata IDs only when the kind is
        // not "fox".
        List<String> columns = new ArrayList<>();
        for (YamlParameterModel yamlParameterModel : realModel.getParameters()) {
            columns.add(yamlParameterModel.getId());
        }

        List<UiRealParameter> uiRealParameterList = new ArrayList<>();

        // A property whose group is not in the group list never appears on the screen.
        for (String group : realModel.getGroup()) {
            UiRealParameter realParameter = new UiRealParameter();
            realParameter.setGroup(group);

            List<UiProperty> propertyList = new ArrayList<>();
            for (YamlParameterModel yamlParameterModel : realModel.getParameters()) {

                String[] hideArr = yamlParameterModel.getHide();

                for (YamlPropertiesModel pro : yamlParameterModel.getProperties()) {
                    if (group.equals(pro.getGroup())) {

                        UiProperty uiProperty = new UiProperty();
                        uiProperty.setId(pro.getId());
                        uiProperty.setName(pro.getName());
                        uiProperty.setValue("");
                        uiProperty.setUnit(pro.getUnit());
                        uiProperty.setRange(pro.getRange());
                        uiProperty.setValueType(pro.getType());

                        ArrayList<String> itemArr = new ArrayList<>();
                        if (pro.getEnums() != null) {
                            pro.getEnums().forEach((k, v) -> {
                                itemArr.add(k);
                            });
                        }

                        // Properties with enums get the enum keys as choices in map order, and
                        // checkPropertyType decides the widget.
                        String uiType = checkPropertyType(pro.getType(), itemArr.size() > 0);

                        uiProperty.setUiType(uiType);
                        uiProperty.setUiItems(itemArr);


                        // Live values start at level 1, and level 2 marks names listed in the
                        // parameter's hide array.
                        uiProperty.setLevel(1);
                        for (String name : hideArr) {
                            if (name.equals(pro.getName())) {
                                uiProperty.setLevel(2);
                            }
                        }

                        uiProperty.setPrecision(ByteUtils.getPrecLength(pro.getPrecision()));

                        // An empty UI type means an unrecognised value type, and such properties
                        // are dropped.
                        if (!uiProperty.getUiType().equals("")) {
                            propertyList.add(uiProperty);
                        }

                    }
                }



            }
            realParameter.setProperties(propertyList);
            uiRealParameterList.add(realParameter);
        }

        uiRealModel.setParameterIds(columns);
        uiRealModel.setParameterList(uiRealParameterList);
        return uiRealModel;

    }

    /**
     * Builds the settings screen, with one UiParameter per setting parameter and its visible
     * properties.
     */
    public UiSetModel getUiSet() {
        UiSetModel uiModel = new UiSetModel();

        YamlModelModel yamlModel = mBaseModel.getModel();


        List<UiParameter> paramList = new ArrayList<>();

        for (YamlParameterModel paramModel : yamlModel.getParameters()) {
            UiParameter param = new UiParameter();
            param.setId(paramModel.getId());
            param.setName(paramModel.getName());
            // A write command of 0x10 (write multiple registers) marks the parameter as a block
            // that is written as a whole.
            if (paramModel.getCmd().getW() == 0x10){
                param.setBlock(true);
            } else {
                param.setBlock(false);
            }


            String[] hideArr = paramModel.getHide();

            List<UiProperty> propertyList = new ArrayList<>();
            for (YamlPropertiesModel proModel : paramModel.getProperties()) {
                UiProperty property = new UiProperty();
                property.setId(proModel.getId());
                property.setName(proModel.getName());
                property.setValue("");
                property.setUnit(proModel.getUnit());
                property.setRange(proModel.getRange());
                property.setValueType(proModel.getType());

                ArrayList<String> itemArr = new ArrayList<>();
                if (proModel.getEnums() != null) {
                    proModel.getEnums().forEach((k, v) -> {
                        itemArr.add(k);
                    });
                }

                String uiType = checkPropertyType(proModel.getType(), itemArr.size() > 0);

                property.setUiType(uiType);
                property.setUiItems(itemArr);

                // Level 1 is used for read-only properties and for parameters whose write command
                // is 0, and level 0 for writable ones. Any name in the hide array then overrides
                // either with level 2.
                if (proModel.getRw().equals("ro")){
                    property.setLevel(1);
                } else {
                    if (paramModel.getCmd().getW() == 0x00) {
                        property.setLevel(1);
                    } else {
                        property.setLevel(0);
                    }
                }

                // The hide array is matched against property names, not IDs.
                for (String name:hideArr) {
                    if (name.equals(proModel.getName())) {
                        property.setLevel(2);
                    }
                }

                property.setPrecision(ByteUtils.getPrecLength(proModel.getPrecision()));

                if (!property.getUiType().equals("")) {
                    propertyList.add(property);
                }
            }
            param.setProperties(propertyList);
            paramList.add(param);
        }

        uiModel.setParameters(paramList);
        return uiModel;
    }

    /**
     * Enums always win and give "select". Otherwise a valid type gives "switch" for an integer
     * with ":bit", for example "uint16:3", or "input" for others such as "int32" or "string:8". A
     * type outside Type_Match gives "", which hides the property.
     */
    private String checkPropertyType(String type, boolean isSel) {
        if (isSel) {
            return "select";
        } else if (isValidType.matcher(type).matches()) {
            if (isNumberType.matcher(type).matches()
                    && type.contains(":"))
                return "switch";
            else return "input";

        } else return "";
    }


}

/*
 * Loads a YAML protocol description from a file into nested beans and uses it to decode response
 * frames into strings or byte slices. The constructor parses the file once into meta. getBaseBean
 * then picks the model whose code is "0x3E-06". manageBack and manageBackMap each call getBaseBean
 * and look up named properties in its response list. They then trim the frame, read a length
 * field, and pick the treatment ranges whose len equals that length. The decoders only read meta,
 * so they can be called any number of times after construction; when loading failed they return ""
 * or an empty map.
 */
package com.valroto.foxcloud.utils.yaml;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.introspector.BeanAccess;
import org.yaml.snakeyaml.representer.Representer;

import com.google.gson.Gson;
import unnamed.BleUtils;

public class YamlBaseUtil {
    /**
     * Set only by the constructor and read by getBaseBean afterwards; null when the file could not
     * be opened or parsed.
     */
    private Meta meta;

    // 类型枚举
    static final String T_STR = "string";
    static final String T_HEX = "hex";
    /**
     * The switches in manageBack and manageBackMap compare against the same literals ("uint8" to
     * "uint64") directly rather than through these constants.
     */
    static final String T_U8 = "uint8";
    static final String T_I8 = "int8";
    static final String T_U16 = "uint16";
    static final String T_I16 = "int16";
    static final String T_U32 = "uint32";
    static final String T_I32 = "int32";
    static final String T_F32 = "float";
    static final String T_U64 = "uint64";
    static final String T_I64 = "int64";
    static final String T_F64 = "double";

    /**
     * Any failure is only printed and meta then stays null, so getBaseBean then returns null.
     */
    public YamlBaseUtil(Context context, File file) {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            // 设置构造器读取yaml 任意字段不映射为null
            Representer representer = new Representer();
            // With skipping on, YAML keys that match no bean field are ignored instead of making
            // the whole load fail.
            representer.getPropertyUtils().setSkipMissingProperties(true);
            // The beans below have no setters: their private fields are written, as SnakeYAML does
            // on Android (where it only has field access); elsewhere it would look for setters.
            representer.getPropertyUtils().setBeanAccess(BeanAccess.FIELD);
            // The constructor is rooted at Meta, so the document's root mapping is built as a Meta
            // and the nested beans follow from its field types.
            Yaml yaml=new Yaml(new Constructor(Meta.class), representer);
            meta = yaml.load(inputStream);

            // Dumps the parsed tree as JSON to the error log.
            Log.e("YamlBaseUtil", new Gson().toJson(meta, Meta.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ModelBean getBaseBean() {
        // A failed load or an empty model list gives null. A model list missing from the YAML is
        // not checked here.
        if (meta == null || meta.model.size() == 0) {
            Log.e("YamlBaseUtil", "base协议异常 长度0");
            return null;
        }

        // The loop does not stop at the first match, so when several models share the code the
        // last one is returned.
        ModelBean baseBean = null;
        for (ModelBean bean : meta.model) {
            if ("0x3E-06".equals(bean.getCode())) {
                baseBean = bean;
            }
        }
        if (baseBean == null) {
            Log.e("YamlBaseUtil", "base协议异常 无匹配协议");
            return null;
        }
        return baseBean;
    }

    /**
     * Returns "" when the protocol or the frame is unusable, and the text "null" when the decoded
     * length is 0. Otherwise it returns the text of the last treatment range whose len equals that
     * length, or "" if none matches.
     */
    public String manageBack(byte[] bytes) {
        ModelBean base = getBaseBean();
        if (base == null) {
            Log.e("YamlBaseUtil", "base协议异常 无匹配协议");
            return "";
        }
        // 第一段
        PropertieBean lenBean = null;
        // 第二段
        PropertieBean dataBean = null;
        for (PropertieBean pb : base.getResp().getProperties()) {
            if (pb.getName().equals("item1Len")) {
                lenBean = pb;
            }
            if (pb.getName().equals("item1Data")) {
                dataBean = pb;
            }
        }

        if (lenBean == null || dataBean == null) {
            Log.e("YamlBaseUtil", "base协议异常 PropertieBean异常");
            return "";
        }
        // Frames shorter than 13 bytes are rejected before trimming, which keeps the length
        // argument below from going negative.
        if (bytes.length < 13) {
            Log.e("YamlBaseUtil", "数据长度异常");
            return "";
        }
        // The arguments ask for the bytes from offset 9 with length total minus 13, so a 20-byte
        // frame gives start 9 and length 7. The property indexes below count from the start of
        // this trimmed part.
        bytes = BleUtils.subByte(bytes, 9, bytes.length - 13);
        int dataLen = 0;
        // lenBean's type sets the width of the length field. uint8 reads one byte, masked so 0xC8
        // gives 200, not -56. The wider cases take 2, 4 or 8 bytes, turn them into hex text and
        // parse it base 16, so bytes rendered as "0102" give 258. Any other type leaves dataLen at
        // 0.
        switch (lenBean.getType()) {
            case "uint8":
                dataLen = bytes[lenBean.getIndex()] & 0xFF;
                break;
            case "uint16":
                dataLen = Integer.valueOf(BleUtils.bytesToHexString(BleUtils.subByte(bytes, lenBean.getIndex(), 2)), 16);
                break;
            case "uint32":
                dataLen = Integer.valueOf(BleUtils.bytesToHexString(BleUtils.subByte(bytes, lenBean.getIndex(), 4)), 16);
                break;
            case "uint64":
                dataLen = Integer.valueOf(BleUtils.bytesToHexString(BleUtils.subByte(bytes, lenBean.getIndex(), 8)), 16);
                break;
            default:
                break;
        }
        // A zero length, including one left by an unrecognised type, yields the string "null",
        // which differs from the "" returned on errors.
        if (dataLen == 0) {
            return "null";
        }
        String out = "";
        // 第二部 内容段处理
        bytes = BleUtils.subByte(bytes, dataBean.getIndex(), bytes.length - dataBean.getIndex());
        // Every treatment whose len equals dataLen is applied and overwrites out, so the last
        // match wins.
        for (TreatmentBean tb : dataBean.getTreatment()) {
            if (tb.getLen() == dataLen) {
                String index = tb.getIndex();
                // index holds "start:end" with end exclusive; for example, "4:20" gives start 4
                // and length 16.
                int startIndex = Integer.valueOf(index.split(":")[0]);
                int length = Integer.valueOf(index.split(":")[1]) - startIndex;
                byte[] mmm = BleUtils.subByte(bytes, startIndex, length);
                // Decoded with the platform default charset.
                out = new String(mmm);
            }
        }

        return out;
    }

    /**
     * Same decoding as manageBack, but for three data properties, returning their raw slices under
     * "version", "sn" and "address". Any failure returns an empty map, and a key is absent when no
     * treatment of its property has a len equal to the decoded length.
     */
    public Map<String, byte[]> manageBackMap(byte[] bytes) {
        Map<String, byte[]> map = new HashMap<>();
        ModelBean base = getBaseBean();
        if (base == null) {
            Log.e("YamlBaseUtil", "base协议异常 无匹配协议");
            return map;
        }
        // 第一段
        PropertieBean lenBean = null;
        PropertieBean dataBean1 = null;
        PropertieBean dataBean2 = null;
        PropertieBean dataBean3 = null;
        for (PropertieBean pb : base.getResp().getProperties()) {
            if (pb.getName().equals("item1Len")) {
                lenBean = pb;
            }
            if (pb.getName().equals("item1Data")) {
                dataBean1 = pb;
            }
            if (pb.getName().equals("item2Data")) {
                dataBean2 = pb;
            }
            if (pb.getName().equals("item3Data")) {
                dataBean3 = pb;
            }
        }

        // All four properties must be present, or nothing is decoded.
        if (lenBean == null || dataBean1 == null || dataBean2 == null || dataBean3 == null) {
            Log.e("YamlBaseUtil", "base协议异常 PropertieBean异常");
            return map;
        }
        if (bytes.length < 13) {
            Log.e("YamlBaseUtil", "数据长度异常");
            return map;
        }
        bytes = BleUtils.subByte(bytes, 9, bytes.length - 13);
        int dataLen = 0;
        switch (lenBean.getType()) {
            case "uint8":
                dataLen = bytes[lenBean.getIndex()] & 0xFF;
                break;
            case "uint16":
                dataLen = Integer.valueOf(BleUtils.bytesToHexString(BleUtils.subByte(bytes, lenBean.getIndex(), 2)), 16);
                break;
            case "uint32":
                dataLen = Integer.valueOf(BleUtils.bytesToHexString(BleUtils.subByte(bytes, lenBean.getIndex(), 4)), 16);
                break;
            case "uint64":
                dataLen = Integer.valueOf(BleUtils.bytesToHexString(BleUtils.subByte(bytes, lenBean.getIndex(), 8)), 16);
                break;
            default:
                break;
        }
        // A zero length returns the map empty, unlike manageBack's "null" text.
        if (dataLen == 0) {
            return map;
        }
        // 第二部 内容段处理
        byte[] mmm;
        // Each data property is cut from the same trimmed payload at its own index, and its
        // treatments are matched against the single length read through item1Len.
        byte[] data1 = BleUtils.subByte(bytes, dataBean1.getIndex(), bytes.length - dataBean1.getIndex());
        for (TreatmentBean tb : dataBean1.getTreatment()) {
            if (tb.getLen() == dataLen) {
                String index = tb.getIndex();
                int startIndex = Integer.valueOf(index.split(":")[0]);
                int length = Integer.valueOf(index.split(":")[1]) - startIndex;
                mmm = BleUtils.subByte(data1, startIndex, length);
                String out = new String(mmm);
                // A later matching treatment replaces the slice already stored under the key.
                map.put("version", mmm);
            }
        }

        byte[] data2 = BleUtils.subByte(bytes, dataBean2.getIndex(), bytes.length - dataBean2.getIndex());
        for (TreatmentBean tb : dataBean2.getTreatment()) {
            if (tb.getLen() == dataLen) {
                String index = tb.getIndex();
                int startIndex = Integer.valueOf(index.split(":")[0]);
                int length = Integer.valueOf(index.split(":")[1]) - startIndex;
                mmm = BleUtils.subByte(data2, startIndex, length);
                String out = new String(mmm);
                map.put("sn", mmm);
            }
        }

        byte[] data3 = BleUtils.subByte(bytes, dataBean3.getIndex(), bytes.length - dataBean3.getIndex());
        for (TreatmentBean tb : dataBean3.getTreatment()) {
            if (tb.getLen() == dataLen) {
                String index = tb.getIndex();
                int startIndex = Integer.valueOf(index.split(":")[0]);
                int length = Integer.valueOf(index.split(":")[1]) - startIndex;
                mmm = BleUtils.subByte(data3, startIndex, length);
                String out = new String(mmm);
                map.put("address", mmm);
            }
        }
        return map;
    }

    /**
     * Root of the parsed YAML; model is the list that getBaseBean searches.
     */
    public static final class Meta {
        private List<ModelBean> model;

        public List<ModelBean> getModel() {
            return model;
        }
    }

    /**
     * One protocol entry. code is what getBaseBean matches, and resp supplies the properties the
     * decoders look up by name. No method here reads req.
     */
    public static final class ModelBean {
        private String code;
        private ReqBean req;
        private RespBean resp;

        public String getCode() {
            return code;
        }

        public ReqBean getReq() {
            return req;
        }

        public RespBean getResp() {
            return resp;
        }
    }

    public static final class ReqBean {
        private String message;

        public String getMessage() {
            return message;
        }
    }

    public static final class RespBean {
        private List<PropertieBean> properties;

        public List<PropertieBean> getProperties() {
            return properties;
        }
    }

    /**
     * index is an offset into the trimmed payload, type picks the length-field width in the
     * decoders, and treatment lists the candidate ranges for the data properties.
     */
    public static final class PropertieBean {
        private int index;
        private List<TreatmentBean> treatment;
        private String name;
        private String type;

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public List<TreatmentBean> getTreatment() {
            return treatment;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * index is a "start:end" string and len is the decoded length that selects this entry; the
     * decoders do not read name or type.
     */
    public static final class TreatmentBean {
        private String index;
        private int len;
        private String name;
        private String type;

        public String getIndex() {
            return index;
        }

        public int getLen() {
            return len;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }

}

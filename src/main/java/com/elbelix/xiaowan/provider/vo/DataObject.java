/*
 * Holds a reading's digit text, decimal-point position and indicator fields, and formats the
 * digits with the point inserted. The int flag fields are public state that this class's methods
 * never read.
 */
package com.elbelix.xiaowan.provider.vo;

public class DataObject {
    public final static String TAG = "DataObject";

    public int pointPos;  //小数点位置

    public String dataByte; // 数据

    public int µBit;
    public int kBit;
    public int mBit;
    public int nBit;

    public int FBit;
    public int HZBit;
    public int MBit;

    public int percentBit; //%
    public int ohmBit; // 欧姆符号
    public int DCBit; //DC
    public int ACBit; // AC
    public String sign;
    public int MINBit; //MIN
    public int MAXBit;//MAX
    public int BatBit; //电池
    public int beepBit; // 蜂鸣器
    public int HOLDBit; // 保持
    public int RELBit;// 相对
    public int Z1Bit;
    public int Z2Bit;
    public int Z3Bit;
    public int Z4Bit;
    public int APOBit; // 自动关机
    public int VBit;//电压

    public int diodeBit;
    public int BPNBit;
    public int hFEBit;
    public int barGraph;
    public int barSign;
    public int AUTOBit;
    public int centigradeBit;
    public int ABit;
    public int F0Bit;

    public String getDDMValue() {
        StringBuilder value = new StringBuilder();
        // pointPos counts the characters before the point: dataByte "12345" with pointPos 2 gives
        // "12.345". Zero or negative leaves the text unchanged, and a value above the length
        // throws.
        if (pointPos > 0) {
            value.append(dataByte.substring(0, pointPos)).append('.')
                    .append(dataByte.substring(pointPos, dataByte.length()));
        } else {
            value.append(dataByte);
        }
        return value.toString();
    }

    public String getDDMValue2() {
        StringBuilder value = new StringBuilder();
        // Applies the same insertion to the fixed text " 0L ": pointPos 1 gives " .0L ". It is
        // valid only for pointPos up to 4.
        if (pointPos > 0) {
            value.append(" 0L ".substring(0, pointPos)).append('.')
                    .append(" 0L ".substring(pointPos, " 0L ".length()));
        } else {
            value.append(" 0L ");
        }
        return value.toString();
    }
}

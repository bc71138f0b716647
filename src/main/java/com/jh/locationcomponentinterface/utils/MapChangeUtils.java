/*
 * Converts coordinates between decimal degrees and degree-minute-second strings, with the sign
 * carried only on the degree field.
 */
package com.jh.locationcomponentinterface.utils;

public class MapChangeUtils {

    /**
     * 度 转 度分秒
     *
     * @param originPointDu 原始点度数
     * @return
     */
    public static String changeToDFM(double originPointDu) {
        int du = (int) originPointDu;
        double dTmpTmp = (originPointDu - du) * 60;

        int fen = (int) dTmpTmp;
        // Minutes and seconds are printed as absolute values, so for example -12.51 gives du -12,
        // dTmpTmp about -30.6, fen -30 and seconds 36.00, output -12°30'36.00".
        String miao = String.format("%.2f", Math.abs((dTmpTmp - fen) * 60));

        return du + "°" + Math.abs(fen) + "'" + miao + "\"";
    }

    /**
     * 度分秒 转 度
     *
     * @param originPointDFM 原始点度数 度分秒
     * @return
     */
    public static double changeToDu(String originPointDFM) {
        if (null == originPointDFM) {
            return 0;
        }
        try {
            originPointDFM = originPointDFM.replace(" ", "");
            String[] dTmp = originPointDFM.split("°");
            if (dTmp.length < 2) {
                return 0;
            }
            int du = Integer.parseInt(dTmp[0]);

            String[] fTmp = dTmp[1].split("'");
            if (fTmp.length < 2) {
                return 0;
            }
            int fen = Integer.parseInt(fTmp[0]);
            // Drops the last character of the seconds part, expected to be the closing " mark.
            double miao = Double.parseDouble(fTmp[1].substring(0, fTmp[1].length() - 1));

            double allMiao = fen + miao / 60;
            double allDu = allMiao / 60 + Math.abs(du);

            // For example -12°30'36" gives 12 + (30 + 36/60) / 60 = 12.51, returned as -12.51
            // because the degree field is negative.
            return du < 0 ? -allDu : allDu;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null input, a missing ° or ' separator, or an unparsable number all end here and yield
        // 0.
        return 0;

    }

}

package com.lanrobex.oliveboxclient.net.remote;

import android.util.SparseArray;

/**
 * 查询远程协议的按键Code
 */
public class CharCodeTable {
    private static SparseArray<Integer> codeMap;

    static {
        codeMap = new SparseArray<Integer>();
        initTable();
    }

    private static void initTable() {
        int keycode = 7;
        for (int i = '0'; i <= '9'; i++, keycode++) {
            codeMap.put(i, keycode);
        }

        keycode = 29;
        for (int i = 'a'; i <= 'z'; i++, keycode++) {
            codeMap.put(i, keycode);
        }
        keycode = 29;
        for (int i = 'A'; i <= 'Z'; i++, keycode++) {
            codeMap.put(i, keycode);
        }

        codeMap.put(-5, 67); // 删除
        codeMap.put(32, 62); // 空格
        codeMap.put(57419, 21); // 左移
        codeMap.put(57421, 22); // 右移
        codeMap.put(',', 55);
        codeMap.put('.', 56);

    }

    public static int lookupCode(int keycode) {
        return codeMap.get(keycode, -1);
    }
}

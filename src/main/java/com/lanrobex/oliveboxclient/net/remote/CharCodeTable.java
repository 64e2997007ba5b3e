/*
 * Translates character codes from the remote protocol into Android KeyEvent key codes through a
 * table filled once in the static initializer. lookupCode returns -1 for any code without an
 * entry.
 */
package com.lanrobex.oliveboxclient.net.remote;

import android.inputmethodservice.Keyboard;
import android.util.SparseArray;
import android.view.KeyEvent;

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
        int keycode = KeyEvent.KEYCODE_0;
        for (int i = '0'; i <= '9'; i++, keycode++) {
            codeMap.put(i, keycode);
        }

        keycode = KeyEvent.KEYCODE_A;
        // Letter key codes are consecutive, so 'c' (99) maps to KEYCODE_A plus 2, which is
        // KEYCODE_C.
        for (int i = 'a'; i <= 'z'; i++, keycode++) {
            codeMap.put(i, keycode);
        }
        keycode = KeyEvent.KEYCODE_A;
        // Upper case maps onto the same codes as lower case, so 'C' also gives KEYCODE_C.
        for (int i = 'A'; i <= 'Z'; i++, keycode++) {
            codeMap.put(i, keycode);
        }

        codeMap.put(Keyboard.KEYCODE_DELETE, KeyEvent.KEYCODE_DEL); // 删除
        codeMap.put(32, KeyEvent.KEYCODE_SPACE); // 空格
        codeMap.put(57419, KeyEvent.KEYCODE_DPAD_LEFT); // 左移
        codeMap.put(57421, KeyEvent.KEYCODE_DPAD_RIGHT); // 右移
        codeMap.put(',', KeyEvent.KEYCODE_COMMA);
        codeMap.put('.', KeyEvent.KEYCODE_PERIOD);

    }

    public static int lookupCode(int keycode) {
        return codeMap.get(keycode, -1);
    }
}

// Stand-in for an obfuscated Xiaomi push service class: made with one int.
package com.xiaomi.push.service;

public class n0_2 {
    public final int value;

    public n0_2(int value) {
        this.value = value;
    }
}

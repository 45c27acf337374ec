// Stand-in for an obfuscated Xiaomi push service class: one value of a profile set.
package com.xiaomi.push.service;

public class F_2 {
}

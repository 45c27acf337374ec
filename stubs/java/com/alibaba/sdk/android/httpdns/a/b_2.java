// Stand-in for an R8 outline class (string joins of Play Core's logger), placed by R8 in the HttpDNS package.
package com.alibaba.sdk.android.httpdns.a;

public class b_2 {
    /** s1 + n1 + s2 + n2 + s3. */
    public static String g(String s1, String s2, String s3, int n1, int n2) {
        return s1 + n1 + s2 + n2 + s3;
    }

    /** a + b + c. */
    public static String f(String a, String b, String c) {
        return a + b + c;
    }
}

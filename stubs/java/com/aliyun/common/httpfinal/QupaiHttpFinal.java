// Stand-in for the Aliyun short-video demo's HTTP setup (com.aliyun.common.httpfinal.QupaiHttpFinal): the
// demo module is not served here and nothing downloads through it, so initialising does nothing.
package com.aliyun.common.httpfinal;

public class QupaiHttpFinal {

    private static final QupaiHttpFinal INSTANCE = new QupaiHttpFinal();

    public static QupaiHttpFinal getInstance() {
        return INSTANCE;
    }

    public void initOkHttpFinal() {
    }
}

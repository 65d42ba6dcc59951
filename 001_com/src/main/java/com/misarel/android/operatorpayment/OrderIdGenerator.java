package com.misarel.android.operatorpayment;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the game's own order (trade) ids, unique within the process and practically unique across
 * devices: 27 digits, the time to the millisecond ("20240101123045123"), a 4-digit sequence and 6
 * random digits.
 */
public final class OrderIdGenerator {
    private static final AtomicInteger SEQUENCE = new AtomicInteger();
    private static final SecureRandom RANDOM = new SecureRandom();

    private OrderIdGenerator() {
    }

    public static String genOrderId() {
        String time = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        int seq = SEQUENCE.incrementAndGet() % 10000;
        return time + String.format(Locale.US, "%04d%06d", seq, RANDOM.nextInt(1000000));
    }

    /**
     * Same as genOrderId() with the goods id in front, e.g. "7_2024…".
     */
    public static String genOrderId(int goodsId) {
        return goodsId + "_" + genOrderId();
    }
}

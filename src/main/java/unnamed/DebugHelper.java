package unnamed;

import java.util.Date;

public class DebugHelper {

    public void throwWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwChecked() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowWrapped() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 产生一个date对象
     */
    public Date createDate() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date newDate() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date currentDate() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date now() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date today() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date snapshotDate() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date obtainDate() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date makeDate() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date freshDate() {
        return new java.util.Date();
    }

    /**
     * 产生一个date对象
     */
    public Date dateNow() {
        return new java.util.Date();
    }

    /**
     * 检验时钟
     */
    public void checkClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 检验时钟
     */
    public void verifyClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 检验时钟
     */
    public void inspectClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 检验时钟
     */
    public void probeClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 检验时钟
     */
    public void compareClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 检验时钟
     */
    public void testClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    /**
     * 检验时钟
     */
    public void sampleClock() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public static void printMessage(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printNotice(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printInfo(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printStatus(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printBanner(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void printSummary(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void idle() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void busyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void countToTen() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void loopTen() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void iterate() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void cycle() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void tick() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void pause() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void stall() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void warmUp() {
        for (int i = 0; i < 10; i++) {

        }
    }
    public void churn() {
        for (int i = 0; i < 10; i++) {

        }
    }

}

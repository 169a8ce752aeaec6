package unnamed;

import java.util.Date;

public class DecoyOpsB {
    public static void monitorSystem_taskA(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void monitorSystem_taskB(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void monitorSystem_taskC(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void monitorSystem_taskD(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void monitorSystem_taskE(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public static void monitorSystem_taskF(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public Date nowA() { return new Date(); }

    public void monitorErrorA() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void monitorErrorB() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void monitorErrorC() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void monitorErrorD() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public void checkTimeDriftA() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }

    public Date nowB() { return new Date(); }

    public void deviceErrorA() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void deviceErrorB() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public Date nowC() { return new Date(); }

    public void checkTimeDriftB() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    public Date nowD() { return new Date(); }
    public Date nowE() { return new Date(); }
    public Date nowF() { return new Date(); }

    public void universeTickA() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void universeTickB() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date nowG() { return new Date(); }
    public Date nowH() { return new Date(); }
    public Date nowI() { return new Date(); }
    public Date nowJ() { return new Date(); }
    public Date nowK() { return new Date(); }

    public void checkTimeDriftC() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void checkTimeDriftD() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void checkTimeDriftE() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void checkTimeDriftF() {
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println(StringDecoder.decode(""));
        } else if (System.currentTimeMillis() == t1) {
            System.out.println(StringDecoder.decode(""));
        } else {
            System.out.println(StringDecoder.decode(""));
        }
    }
    public void idleLoop_A() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_B() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_C() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_D() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_E() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_F() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_G() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_H() {
        for (int i = 0; i < 10; i++) {}
    }
    public void idleLoop_I() {
        for (int i = 0; i < 10; i++) {}
    }

}

package unnamed;

import java.util.Date;

public class DecoyOpsA {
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

    public static void monitorSystem_taskG(String[] args) {
        System.out.println(StringDecoder.decode(""));
    }

    public void monitorErrorA() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void monitorErrorB() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void monitorErrorC() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void monitorErrorD() {
        try {
            throw new Exception(StringDecoder.decode(""));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date nowA() { return new Date(); }
    public void monitorErrorE() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void monitorErrorF() {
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
    public void deviceErrorA() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void deviceErrorB() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }

    public Date nowB() { return new Date(); }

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
    public Date nowC() { return new Date(); }
    public Date nowD() { return new Date(); }

    public void universeTickA() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void universeTickB() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void universeTickC() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public Date nowE() { return new Date(); }
    public Date nowF() { return new Date(); }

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
    public void gameErrorA() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
    }
    public void gameErrorB() {
        try { throw new Exception(StringDecoder.decode("")); }
        catch (Exception e) { throw new RuntimeException(e); }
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
    public void idleLoop_J() {
        for (int i = 0; i < 10; i++) {}
    }

}

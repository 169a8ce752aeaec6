package unnamed;

import java.util.Date;

public class DiagnosticsThree {

    public static void printMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void showMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void logMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void echoMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void writeMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void emitMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void outputMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void displayMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void announceMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public static void sayMessage(String[] args) {
        java.lang.System.out.println(unnamed.StringDecoder.decode(""));
    }

    public void reportClockState() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public void throwWrapped() {
        try {
            throw new java.lang.Exception(unnamed.StringDecoder.decode(""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public Date createTimestamp() {
        return new java.util.Date();
    }

    public void checkClock() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public void raiseWrapped() {
        try {
            throw new java.lang.Exception(unnamed.StringDecoder.decode(""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void compareClock() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public void throwUnchecked() {
        try {
            throw new java.lang.Exception(unnamed.StringDecoder.decode(""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void inspectClock() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public Date currentDate() {
        return new java.util.Date();
    }

    public Date newDate() {
        return new java.util.Date();
    }

    public void wrapAndThrow() {
        try {
            throw new java.lang.Exception(unnamed.StringDecoder.decode(""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public Date today() {
        return new java.util.Date();
    }

    public void describeClock() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public Date timestamp() {
        return new java.util.Date();
    }

    public void verifyClockOrder() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public Date createDate() {
        return new java.util.Date();
    }

    public void failFast() {
        try {
            throw new java.lang.Exception(unnamed.StringDecoder.decode(""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void printClockState() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public void logClockState() {
        long before = java.lang.System.currentTimeMillis();
        if (java.lang.System.currentTimeMillis() < before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else if (java.lang.System.currentTimeMillis() == before) {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        } else {
            java.lang.System.out.println(unnamed.StringDecoder.decode(""));
        }
    }

    public Date captureTime() {
        return new java.util.Date();
    }

    public void abort() {
        try {
            throw new java.lang.Exception(unnamed.StringDecoder.decode(""));
        } catch (java.lang.Exception e) {
            throw new java.lang.RuntimeException(e);
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spin() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinBriefly() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idle() {
        for (int i = 0; i < 10; i++) { }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }

    public void loopTenTimes() {
        for (int i = 0; i < 10; i++) { }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) { }
    }

    public void iterate() {
        for (int i = 0; i < 10; i++) { }
    }

    public void iterateTen() {
        for (int i = 0; i < 10; i++) { }
    }

}

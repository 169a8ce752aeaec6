package unnamed;

import java.util.Date;

public class ClockDiagnostics {
    public static void showHeader(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showFooter(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showBanner(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showNotice(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showPrompt(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showDivider(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showSeparator(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showFrame(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showHint(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void showBorder(String[] args) { System.out.println(StringCodec.decode("")); }

    public void throwWrappedError() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwChainedError() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public void checkClockDrift() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkClockSkew() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkClockJitter() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkClockRate() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date newTimestamp() { return new Date(); }
    public Date newDateValue() { return new Date(); }
    public Date newDateSnapshot() { return new Date(); }

    public void checkClockOffset() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkClockLag() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkClockTilt() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkClockStability() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date newDateHolder() { return new Date(); }

    public void checkClockSync() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkClockPrecision() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void throwNestedError() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwRootError() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public Date newDateStamp() { return new Date(); }
    public void throwUncheckedError() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwFailure() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public void checkClockWindow() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void throwSilentError() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public Date newDateSample() { return new Date(); }

    public void pauseLong() { for (int i = 0; i < 10; i++) { } }
    public void pauseBriefly() { for (int i = 0; i < 10; i++) { } }
    public void pauseBeforeRetry() { for (int i = 0; i < 10; i++) { } }
    public void pauseBetween() { for (int i = 0; i < 10; i++) { } }
    public void pauseAfterRetry() { for (int i = 0; i < 10; i++) { } }
    public void pauseShortly() { for (int i = 0; i < 10; i++) { } }

}

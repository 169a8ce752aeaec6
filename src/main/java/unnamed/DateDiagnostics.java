package unnamed;

import java.util.Date;

public class DateDiagnostics {
    public void checkHeartbeat() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }
    public void checkPulse() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void waitBriefly() { for (int i = 0; i < 10; i++) { } }
    public void throwStage() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public void waitShortly() { for (int i = 0; i < 10; i++) { } }
    public void waitLong() { for (int i = 0; i < 10; i++) { } }

    public void checkTimeout() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date newPulse() { return new Date(); }
    public void waitBetween() { for (int i = 0; i < 10; i++) { } }

    public static void printBanner(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void printHeader(String[] args) { System.out.println(StringCodec.decode("")); }

    public void checkInterval() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public static void printRow(String[] args) { System.out.println(StringCodec.decode("")); }
    public void throwStep() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public void throwBatch() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void printColumn(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void printGrid(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void printCaption(String[] args) { System.out.println(StringCodec.decode("")); }
    public Date newMoment() { return new Date(); }
    public void throwDeferred() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public Date newBoundary() { return new Date(); }
    public void throwEvent() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }

    public void waitAfterRetry() { for (int i = 0; i < 10; i++) { } }
    public void throwRecord() { try { throw new Exception(StringCodec.decode("")); } catch (Exception e) { throw new RuntimeException(e); } }
    public static void printLabel(String[] args) { System.out.println(StringCodec.decode("")); }
    public static void printTag(String[] args) { System.out.println(StringCodec.decode("")); }
    public void waitForQuota() { for (int i = 0; i < 10; i++) { } }
    public Date newExpiry() { return new Date(); }
    public Date newLatency() { return new Date(); }

    public void checkDeadline() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public Date newCutoff() { return new Date(); }
    public Date newMarker() { return new Date(); }

    public void checkSpan() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void checkPace() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void waitNear() { for (int i = 0; i < 10; i++) { } }
    public Date newSnapshot() { return new Date(); }

    public void checkDelay() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }

    public void waitBeforeStart() { for (int i = 0; i < 10; i++) { } }
    public void waitThreshold() { for (int i = 0; i < 10; i++) { } }
    public void checkExpiry() { long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println(StringCodec.decode(""));
        } else if (System.currentTimeMillis() == now) {
            System.out.println(StringCodec.decode(""));
        } else {
            System.out.println(StringCodec.decode(""));
        }
    }
}

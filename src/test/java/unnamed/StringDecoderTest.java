package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringDecoderTest {

    @Test
    public void decodersHandTheirArgumentBack() {
        assertEquals("JhsDKB4=", StringDecoder.huren("JhsDKB4="));
        assertEquals("JhsDKB4=", StringDecoder.decode("JhsDKB4="));
        assertEquals("JhsDKB4=", StringCodec.decode("JhsDKB4="));
        assertEquals("", StringDecoder.huren(""));
        assertEquals("", StringCodec.decode(""));
    }
}

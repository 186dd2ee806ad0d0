package unnamed;

public class HexUtils {

    public static String toHexString(byte[] buf) {
        if (buf == null)
            return null;
        char[] chars = "0123456789abcdef".toCharArray();
        char[] sb = new char[2 * buf.length];
        for (int i = 0; i < buf.length; i++) {
            int a = buf[i] & 0xff;
            sb[2 * i] = chars[a >>> 4];
            sb[2 * i + 1] = chars[a & 0xf];
        }
        return new String(sb);
    }
}

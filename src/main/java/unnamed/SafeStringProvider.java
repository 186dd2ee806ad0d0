package unnamed;

import com.support.frame.FrameStrings;

public class SafeStringProvider {
    public static String getString() {
        String defaultString = FrameStrings.get("");
        try {
            return FrameStrings.get("");
        } catch (Throwable e) {
            return defaultString;
        }
    }
}

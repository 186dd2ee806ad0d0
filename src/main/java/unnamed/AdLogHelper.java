package unnamed;

import java.util.List;

public class AdLogHelper {
    public static final String tag = com.support.ads.StringDecoder.decode("");
    private static String joinParts(String... strings) {
        StringBuilder sb = new StringBuilder();
        for(String str:strings) {
            sb.append(str);
        }
        return sb.toString();
    }

    public static void logInfo(String... strings) {
        com.android.milliam.utils.DebugLog.logInfo(tag,joinParts(strings));
    }

    public static void logWarn(String... strings) {
        com.android.milliam.utils.DebugLog.logWarn(tag,joinParts(strings));
    }

    public static void logSources(List<NetworkAdLoader> reals, String... strings) {
        StringBuilder sb = new StringBuilder(com.support.ads.StringDecoder.decode(""));
        if(reals!=null) {
            for(NetworkAdLoader real:reals) {
                try {
                    sb.append(real.getStyle().getName()+com.support.ads.StringDecoder.decode(""));
                }catch (Exception e) {}
            }
        }
        sb.append(com.support.ads.StringDecoder.decode(""));
        com.android.milliam.utils.DebugLog.logWarn(tag,joinParts(strings)+sb);
    }

    // Returns false when the list already holds a loader of a kind that matches the source.
    public static boolean checkCompatible(NetworkAdLoader source, List<NetworkAdLoader> reals) {
        logSources(reals,com.support.ads.StringDecoder.decode(""));
        boolean result = true;
        if(reals!=null&&reals.size()>0) {
            if(source instanceof InterstitialAdLoader) {
                logWarn(com.support.ads.StringDecoder.decode(""));
                boolean find = false;
                for(NetworkAdLoader real:reals) {
                    if(real instanceof MixedAdLoader|| real instanceof InterstitialAdLoader) {
                        find = true;
                        break;
                    }
                }
                if(find) {
                    logInfo(com.support.ads.StringDecoder.decode(""));
                    result = false;
                }
            }else if(source instanceof RewardedAdLoader) {
                logWarn(com.support.ads.StringDecoder.decode(""));
                boolean find = false;
                for(NetworkAdLoader real:reals) {
                    if(real instanceof MixedAdLoader|| real instanceof RewardedAdLoader) {
                        find = true;
                        break;
                    }
                }
                if(find) {
                    logInfo(com.support.ads.StringDecoder.decode(""));
                    result = false;
                }
            }else if(source instanceof NativeAdLoader) {
                logWarn(com.support.ads.StringDecoder.decode(""));
                boolean find = false;
                for(NetworkAdLoader real:reals) {
                    if(real instanceof MixedAdLoader|| real instanceof NativeAdLoader) {
                        find = true;
                        break;
                    }
                }
                if(find) {
                    logInfo(com.support.ads.StringDecoder.decode(""));
                    result = false;
                }
            }else if(source instanceof BannerAdLoader) {
                logWarn(com.support.ads.StringDecoder.decode(""));
                boolean find = false;
                for(NetworkAdLoader real:reals) {
                    if(real instanceof MixedAdLoader|| real instanceof BannerAdLoader) {
                        find = true;
                        break;
                    }
                }
                if(find) {
                    logInfo(com.support.ads.StringDecoder.decode(""));
                    result = false;
                }
            }else if(source instanceof MixedAdLoader) {
                logWarn(com.support.ads.StringDecoder.decode(""));
                boolean find = false;
                for(NetworkAdLoader real:reals) {
                    if(real instanceof MixedAdLoader|| real instanceof InterstitialAdLoader
                            || real instanceof RewardedAdLoader|| real instanceof NativeAdLoader
                            || real instanceof BannerAdLoader) {
                        find = true;
                        break;
                    }
                }
                if(find) {
                    logInfo(com.support.ads.StringDecoder.decode(""));
                    result = false;
                }
            }else {
                logWarn(com.support.ads.StringDecoder.decode("")+source.getStyle().getName()+com.support.ads.StringDecoder.decode(""));
                result = true;
            }
        }
        return result;
    }
}

// Stand-in for the MaxCore API's StringUtils.
package org.maxcore.api.utils;

public class StringUtils
{
    private static final StringUtils instance = new StringUtils();

    public static StringUtils getInstance() {
        return StringUtils.instance;
    }

    public String colorize(final String text) {
        return text.replaceAll("&([0-9a-fk-or])", "\u00a7$1");
    }

    public String PrefixNode() {
        return "maxcore.";
    }

    public String nopermmsg(final String prefix) {
        return this.colorize(prefix + "You don't have permission to do that");
    }
}

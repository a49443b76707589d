/*
 * A serializable help entry whose state starts at -1, collapsed.
 */
package net.seldaro.intelligent.model;

import java.io.Serializable;

public final class HelpItem implements Serializable {
    public String title = "";
    public String detail = "";
    public int state = -1;
}

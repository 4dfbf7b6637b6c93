/*
 * State shared by the rounds of one batch: Y counts the rounds placed before the daily break, so
 * that IntvBatchUtil can place the later rounds after it.
 */
package kd.tsc.tspr.common.entity;

public class IntvGroupParam {

    private int y;

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }
}

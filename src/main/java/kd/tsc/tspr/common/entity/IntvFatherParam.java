/*
 * One interview round as placed by IntvBatchUtil: the interview date, and the round's start and
 * end as seconds of the day.
 */
package kd.tsc.tspr.common.entity;

import java.util.Date;

public class IntvFatherParam {

    private final Date fIntvdate;
    private final int fIntvStartTime;
    private final int fIntvEndTime;

    public IntvFatherParam(Date fIntvdate, int fIntvStartTime, int fIntvEndTime) {
        this.fIntvdate = fIntvdate;
        this.fIntvStartTime = fIntvStartTime;
        this.fIntvEndTime = fIntvEndTime;
    }

    public Date getfIntvdate() {
        return fIntvdate;
    }

    public int getfIntvStartTime() {
        return fIntvStartTime;
    }

    public int getfIntvEndTime() {
        return fIntvEndTime;
    }
}

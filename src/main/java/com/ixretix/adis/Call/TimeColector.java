/*
 * Holds eight timestamps of a call as a chain in declared order (TPRM, TPER, VYEZ, PRZD, TGSP,
 * TSTA, TISP, TVZV), checks that order and repairs it. The two validation methods compare only
 * neighbouring non-null pairs and return one newline-terminated message for each failed pair, or
 * an empty string if none fails. Their type argument picks the chain: 1 goes through TGSP and
 * TSTA, and any other value links PRZD straight to TISP. normalizeDate changes the fields in
 * place, so callers read its result back through the getters, and all thresholds come from the
 * application's shared TimeValidate settings.
 */
package com.ixretix.adis.Call;

import com.ixretix.adis.LogClass;
import com.ixretix.adis.MyApplication;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

public class TimeColector {
    /**
     * Any of these may be null, meaning the time is not set, and every check skips a pair that has
     * a null side.
     */
    LocalDateTime TPRM;
    LocalDateTime TPER;
    LocalDateTime VYEZ;
    LocalDateTime PRZD;
    LocalDateTime TGSP;
    LocalDateTime TSTA;
    LocalDateTime TISP;
    LocalDateTime TVZV;

    public void setPRZD(LocalDateTime PRZD) {
        this.PRZD = PRZD;
    }
    public void setTGSP(LocalDateTime TGSP) {
        this.TGSP = TGSP;
    }
    public void setTISP(LocalDateTime TISP) {
        this.TISP = TISP;
    }
    public void setTPER(LocalDateTime TPER) {
        this.TPER = TPER;
    }
    public void setTPRM(LocalDateTime TPRM) {
        this.TPRM = TPRM;
    }
    public void setTSTA(LocalDateTime TSTA) {
        this.TSTA = TSTA;
    }
    public void setTVZV(LocalDateTime TVZV) {
        this.TVZV = TVZV;
    }
    public void setVYEZ(LocalDateTime VYEZ) {
        this.VYEZ = VYEZ;
    }

    /**
     * Leaves every time null, to be filled in through the setters.
     */
    public TimeColector(){}
    public TimeColector(LocalDateTime TPRM,
                  LocalDateTime TPER,
                  LocalDateTime VYEZ,
                  LocalDateTime PRZD,
                  LocalDateTime TGSP,
                  LocalDateTime TSTA,
                  LocalDateTime TISP,
                  LocalDateTime TVZV)
    {
        this.TPRM = TPRM;
        this.TPER = TPER;
        this.VYEZ = VYEZ;
        this.PRZD = PRZD;
        this.TGSP = TGSP;
        this.TSTA = TSTA;
        this.TISP = TISP;
        this.TVZV = TVZV;
    }

    public LocalDateTime getTPRM() {
        return TPRM;
    }

    public LocalDateTime getTPER() {
        return TPER;
    }

    public LocalDateTime getVYEZ() {
        return VYEZ;
    }

    public LocalDateTime getPRZD() {
        return PRZD;
    }

    public LocalDateTime getTGSP() {
        return TGSP;
    }

    public LocalDateTime getTSTA() {
        return TSTA;
    }

    public LocalDateTime getTISP() {
        return TISP;
    }

    public LocalDateTime getTVZV() {
        return TVZV;
    }

    /**
     * ChronoUnit.HOURS.between counts whole hours and truncates toward zero, so the result is
     * negative only when t2 is at least an hour earlier than t1. For example, 10:00 to 12:59 gives
     * 2.
     */
    long comapareHOURS(LocalDateTime t1, LocalDateTime t2){
        return ChronoUnit.HOURS.between(t1, t2);
    }
    /**
     * Truncates the same way in minutes, so 10:00:30 to 10:00:00 gives 0, not -1, and a reversal
     * shorter than a minute is not counted.
     */
    long comapareMINUTES(LocalDateTime t1, LocalDateTime t2){
        return ChronoUnit.MINUTES.between(t1, t2);
    }
    /**
     * Reports each neighbouring pair whose second time is at least one whole minute before the
     * first, and never checks TPRM. A null in the middle of the chain skips both of its pairs:
     * with VYEZ null, TPER and PRZD are not compared at all.
     */
    public String validateTime(int type){
        StringBuilder errMsg = new StringBuilder();
        if (TPER != null && VYEZ != null){
            if (comapareMINUTES(TPER, VYEZ) < 0){
                errMsg.append("Время выезда не может быть меньше времени передачи.\n");
            }
        }
        if (VYEZ != null && PRZD != null){
            if (comapareMINUTES(VYEZ, PRZD) < 0){
                errMsg.append("Время прибытия не может быть меньше времени выезда.\n");
            }
        }
        // Type 1 checks the three steps through TGSP and TSTA. Other types compare PRZD with TISP
        // directly and ignore TGSP and TSTA.
        if (type == 1){
            if (PRZD != null && TGSP != null){
                if (comapareMINUTES(PRZD, TGSP) < 0){
                    errMsg.append("Время начала госпитализации не может быть меньше времени прибытия.\n");
                }
            }
            if (TGSP != null && TSTA != null){
                if (comapareMINUTES(TGSP, TSTA) < 0){
                    errMsg.append("Время прибытия в стационар не может быть меньше времени начала госпитализации.\n");
                }
            }
            if (TSTA != null && TISP != null){
                if (comapareMINUTES(TSTA, TISP) < 0){
                    errMsg.append("Время окончания не может быть меньше времени прибытия в стационар.\n");
                }
            }
        } else{
            if (PRZD != null && TISP != null){
                if (comapareMINUTES(PRZD, TISP) < 0){
                    errMsg.append("Время окончания не может быть меньше времени прибытия.\n");
                }
            }
        }

        // This check runs for every type after the type-specific ones, so its message, when
        // present, is the last one.
        if (TISP != null && TVZV != null){
            if (comapareMINUTES(TISP, TVZV) < 0){
                errMsg.append("Время возвращения не может быть меньше времени окончания.\n");
            }
        }
        return errMsg.toString();
    }

    /**
     * Reports each neighbouring pair from VYEZ onward whose gap in whole hours reaches
     * many_hours_all, and never checks TPRM or TPER. With a limit of 12, 08:00 to 20:00 gives 12
     * and is reported, while 08:00 to 19:59 gives 11 and passes.
     */
    public String validateTimeBig(int type){
        StringBuilder errMsg = new StringBuilder();
        // many_hours_all must be set, because unboxing a null Integer throws NullPointerException.
        long control_valye = MyApplication.getDC().timeValidate.many_hours_all;

        if (VYEZ != null && PRZD != null){
            if (comapareHOURS(VYEZ, PRZD) >= control_valye){
                errMsg.append("Время прибытия превышает временя выезда на ").append(control_valye).append(" или более часов.\n");
            }
        }
        if (type == 1){
            if (PRZD != null && TGSP != null){
                if (comapareHOURS(PRZD, TGSP) >= control_valye){
                    errMsg.append("Время начала госпитализации превышает временя прибытия на ").append(control_valye).append(" или более часов.\n");
                }
            }
            if (TGSP != null && TSTA != null){
                if (comapareHOURS(TGSP, TSTA) >= control_valye){
                    errMsg.append("Время прибытия в стационар превышает временя начала госпитализации на ").append(control_valye).append(" или более часов.\n");
                }
            }
            if (TSTA != null && TISP != null){
                if (comapareHOURS(TSTA, TISP) >= control_valye){
                    errMsg.append("Время окончания превышает временя прибытия в стационар на ").append(control_valye).append(" или более часов.\n");
                }
            }
        } else{
            if (PRZD != null && TISP != null){
                if (comapareHOURS(PRZD, TISP) >= control_valye){
                    errMsg.append("Время окончания превышает временя прибытия на ").append(control_valye).append(" или более часов.\n");
                }
            }
        }

        if (TISP != null && TVZV != null){
            if (comapareHOURS(TISP, TVZV) >= control_valye){
                errMsg.append("Время возвращения превышает временя окончания на ").append(control_valye).append(" или более часов.\n");
            }
        }
        return errMsg.toString();
    }

    // Moves a time and every later one forward by a day when its gap to the previous time is at most day_hours.
    public void normalizeDate(int type){
        // day_hours must be set, since a null would throw NullPointerException on unboxing. Pairs
        // are handled in chain order, and each shift also moves every later time. Later pairs
        // therefore keep their gaps, and each pair is tested on its own gap.
        long control_valye = MyApplication.getDC().timeValidate.day_hours;
        // HOURS.between is negative when the second time is earlier, so a time past midnight
        // entered on the same date moves to the next day. With day_hours 0, TPRM 23:30 and TPER
        // 00:10 on one date give -23, so TPER and all later times gain a day and the gap becomes
        // 40 minutes. Each call tests every pair again, so calling it twice can shift times twice.
        if (TPRM != null && TPER != null){
            if (comapareHOURS(TPRM, TPER) <= control_valye){
                if (TPER != null){TPER = TPER.plusDays(1);}
                if (VYEZ != null){VYEZ = VYEZ.plusDays(1);}
                if (PRZD != null){PRZD = PRZD.plusDays(1);}
                if (TGSP != null){TGSP = TGSP.plusDays(1);}
                if (TSTA != null){TSTA = TSTA.plusDays(1);}
                if (TISP != null){TISP = TISP.plusDays(1);}
                if (TVZV != null){TVZV = TVZV.plusDays(1);}
            }
        }
        if (TPER != null && VYEZ != null){
            if (comapareHOURS(TPER, VYEZ) <= control_valye){
                if (VYEZ != null){VYEZ = VYEZ.plusDays(1);}
                if (PRZD != null){PRZD = PRZD.plusDays(1);}
                if (TGSP != null){TGSP = TGSP.plusDays(1);}
                if (TSTA != null){TSTA = TSTA.plusDays(1);}
                if (TISP != null){TISP = TISP.plusDays(1);}
                if (TVZV != null){TVZV = TVZV.plusDays(1);}
            }
        }
        if (VYEZ != null && PRZD != null){
            if (comapareHOURS(VYEZ, PRZD) <= control_valye){
                if (PRZD != null){PRZD = PRZD.plusDays(1);}
                if (TGSP != null){TGSP = TGSP.plusDays(1);}
                if (TSTA != null){TSTA = TSTA.plusDays(1);}
                if (TISP != null){TISP = TISP.plusDays(1);}
                if (TVZV != null){TVZV = TVZV.plusDays(1);}
            }
        }
        // Type 1 shifts along the TGSP and TSTA steps. Other types test PRZD against TISP, so TGSP
        // and TSTA then move only through the earlier common steps.
        if (type == 1){
            if (PRZD != null && TGSP != null){
                if (comapareHOURS(PRZD, TGSP) <= control_valye){
                    if (TGSP != null){TGSP = TGSP.plusDays(1);}
                    if (TSTA != null){TSTA = TSTA.plusDays(1);}
                    if (TISP != null){TISP = TISP.plusDays(1);}
                    if (TVZV != null){TVZV = TVZV.plusDays(1);}
                }
            }
            if (TGSP != null && TSTA != null){
                if (comapareHOURS(TGSP, TSTA) <= control_valye){
                    if (TSTA != null){TSTA = TSTA.plusDays(1);}
                    if (TISP != null){TISP = TISP.plusDays(1);}
                    if (TVZV != null){TVZV = TVZV.plusDays(1);}
                }
            }
            if (TSTA != null && TISP != null){
                if (comapareHOURS(TSTA, TISP) <= control_valye){
                    if (TISP != null){TISP = TISP.plusDays(1);}
                    if (TVZV != null){TVZV = TVZV.plusDays(1);}
                }
            }
        } else{
            if (PRZD != null && TISP != null){
                if (comapareHOURS(PRZD, TISP) <= control_valye){
                    if (TISP != null){TISP = TISP.plusDays(1);}
                    if (TVZV != null){TVZV = TVZV.plusDays(1);}
                }
            }
        }

        // This is the last pair and is tested for every type, and only TVZV moves here.
        if (TISP != null && TVZV != null){
            if (comapareHOURS(TISP, TVZV) <= control_valye){
                if (TVZV != null){TVZV = TVZV.plusDays(1);}
            }
        }
        // The message is logged whether or not any time was moved.
        LogClass.LogToView(new Object(){}, "даты обновлены" );
    }
}

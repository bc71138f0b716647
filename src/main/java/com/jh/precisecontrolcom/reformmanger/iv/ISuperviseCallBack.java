/*
 * Receives the outcomes of two supervise requests, one for all and one single. Both success paths
 * deliver an ArrangmentPatrolDto, and both error paths deliver a string.
 */
package com.jh.precisecontrolcom.reformmanger.iv;

import com.jh.precisecontrolcom.selfexamination.net.dto.ArrangmentPatrolDto;

public interface ISuperviseCallBack {

    void superviseAllSuccess(ArrangmentPatrolDto arrangmentPatrolDto);

    void superviseAllError(String s);

    void superviseSuccess(ArrangmentPatrolDto arrangmentPatrolDto);

    void superviseError(String s);

}

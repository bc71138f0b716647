package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.*;

public class PatrolCheckOptionInfoDto {
    public static class OptionInfoList {
    }

}

package com.jh.precisecontrolcom.selfexamination.net.dto;

import java.util.*;

public class TaskNameListDto {
}

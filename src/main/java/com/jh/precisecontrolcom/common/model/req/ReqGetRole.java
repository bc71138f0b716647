package com.jh.precisecontrolcom.common.model.req;

import java.util.*;

public class ReqGetRole {
}

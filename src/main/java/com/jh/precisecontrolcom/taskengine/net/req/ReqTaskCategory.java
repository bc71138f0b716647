package com.jh.precisecontrolcom.taskengine.net.req;

import java.util.*;

public class ReqTaskCategory {
}

package com.jh.precisecontrolcom.taskengine.net.res;

import java.util.*;

public class ResSendTask {
}

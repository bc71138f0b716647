package com.jh.precisecontrolcom.taskengine.model;

import java.util.*;

public class StoreRoleRequest {
}

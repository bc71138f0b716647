package com.jh.patrolbusinessinterface.constants;

import java.util.*;

public class PatrolBusinessContants {
    public String FOODSORIGINCOMPONENTNAME;

}

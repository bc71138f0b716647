package com.jh.patrolbusinessinterface.constants;

/**
 * The name of the food-origin patrol component, under which the app looks up its
 * IPatrolBusinessManageInterface (the component is not in this app: the lookup finds none).
 */
public class PatrolBusinessContants {
    /**
     * A compile-time constant; changing it changes the name used for the lookup.
     */
    public static final String FOODSORIGINCOMPONENTNAME = "FoodsOriginComponent";
}

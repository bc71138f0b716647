package com.jh.intelligentcommunicate.model;

public class ChooseStoreGroups {
}

package com.ralretec.employer.bean;

import java.io.Serializable;

public class IdeaConfigBean implements Serializable {
}

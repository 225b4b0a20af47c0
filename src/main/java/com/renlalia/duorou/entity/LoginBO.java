/*
 * Empty login entity with no fields or behavior.
 */
package com.renlalia.duorou.entity;

public class LoginBO {
}

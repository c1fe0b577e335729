/*
 * Declares one mod-prefixed boolean query that implementing classes answer: whether tamed.
 */
package ru.obrizo.hostileworld.access;

public interface HostileVillagerAccess {
    boolean hostileworld$isTamed();
}

// Stand-in for Minecraft's CookieStorage (not the game).
package net.minecraft;

public class class_9112 {}

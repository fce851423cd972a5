/*
 * Launches one configurable firework. The caller sets the location, effect, power and an optional
 * lifetime through the setters, then calls spawn. spawn schedules a task that creates the entity
 * and applies its meta, and, when a lifetime is set, schedules detonate after that many ticks. The
 * firework field is shared by spawn and detonate.
 */
package de.Zenrevik.utilits;

import de.Zenrevik.Main.main;

import org.bukkit.Bukkit;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.Plugin;

public class Fireworkgen {

    Location loc;
    Plugin plugin;
    FireworkEffect effect;
    Firework firework;
    /**
     * Default flight power, written into FireworkMeta.setPower.
     */
    int Power = 2;
    int lifeTime = -1;

    public Fireworkgen(Plugin pl) {
        this.plugin = pl;
    }

    public void setLoc(Location location) {
        this.loc = location;
    }

    public void setEffect(FireworkEffect FWEffect) {
        this.effect = FWEffect;
    }

    public void setPower(int power) {
        this.Power = power;
    }

    /**
     * Does nothing until the spawn task has run and stored the entity.
     */
    public void detonate() {
        if (firework != null) {
            firework.detonate();
        }
    }

    public void setLifeTime(int lT) {
        lifeTime = lT;
    }

    /**
     * setLoc and setEffect must be called first, because loc is dereferenced inside the task. For
     * example, setLifeTime(20) detonates the firework 20 ticks after it spawns.
     */
    public void spawn() {
        Bukkit.getScheduler().runTask(main.pl, new Runnable() {
            public void run() {
                firework = (Firework) loc.getWorld().spawnEntity(loc, EntityType.FIREWORK);
                FireworkMeta fwm = firework.getFireworkMeta();
                fwm.addEffect(effect);
                fwm.setPower(Power);
                firework.setFireworkMeta(fwm);
                // -1 means the firework is left to explode on its own
                if (lifeTime != -1) {
                    Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
                        @Override
                        public void run() {
                            detonate();
                        }
                    }, lifeTime);

                }
            }
        });
    }

}
